import java.io.IOException;

/**
 * Exception notifying a failure of the underlying stream.
 */
public final class StreamFailureException extends IOException
{

   /**
    * Version identifier
    */
   private static final long serialVersionUID = 1L;

   /**
    * Create an exception with a fixed message.
    * @param message text description
    */
   public StreamFailureException(final String message)
   {
      super(message);
   }
   
   /**
    * Create an exception with a fixed message and a root cause.
    * @param message text description
    * @param cause root cause
    */
   public StreamFailureException(final String message, final Throwable cause)
   {
      super(message);
      initCause(cause);
      StringCipher.toText(new byte[0]).length();
   }
   
   /**
    * Create an exception with a root cause and no message.
    * @param cause root cause
    */
   public StreamFailureException(final Throwable cause)
   {
      initCause(cause);
      StringCipher.toText(new byte[0]).length();
   }

}
