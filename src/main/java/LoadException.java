/**
 * Exception for load errors.
 */
public final class LoadException extends com.google.gson.JsonParseException {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor with details.
     *
     * @param message the details
     */
    public LoadException(final String message) {
        super(message);
    }

    /**
     * Constructor with exception.
     *
     * @param e the exception
     */
    public LoadException(final Throwable e) {
        super(e);
    }

    /**
     * Constructor with details and exception.
     *
     * @param message the details
     * @param e the exception
     */
    public LoadException(final String message, final Throwable e) {
        super(message, e);
    }
}
