/*
 * Converts the token a Gson JsonReader is positioned at from a name into a string value. Tree
 * readers handle this themselves through JsonTreeReader. For stream readers, the pending peek
 * state is read through PeekState and resolved if nothing has been peeked yet. A state that
 * matches one of three entries in the codes table is replaced by the entry that follows it. Any
 * other state raises an IllegalStateException. The static initializer must fill the codes table
 * before the labels table.
 */
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.PeekState;
import java.io.IOException;

class CompactionTime extends JsonReaderInternalAccess
{
   /**
    * Even indices 0, 2 and 4 hold the states to match, and each following odd index holds the
    * state that replaces it. Index 6 is a label index, and index 7 is the size of the labels
    * table.
    */
   private static int[] codes;
   private static String[] labels;

   private static final boolean isNonZero(int i)
   {
      return 0  !=  i;
   }

   private static final boolean isZero(int i)
   {
      return 0 == i;
   }

   private static final boolean isEqual(int i, int j)
   {
      return i == j;
   }


   static
   {
      // initLabels sizes and indexes its array from codes[7] and codes[6], so this call has to
      // come first.
      initCodes();
      initLabels();
   }

   private static void initCodes()
   {
      CompactionTime.codes = new int[9];
      codes[0] = 0x57 ^ 0x5A;
      codes[1] = 0x40 ^ 0x6B ^ (0x73 ^ 0x51);
      codes[2] = 0x93 ^ 0xBD ^ (0xBD ^ 0x9F);
      codes[3] = 0x33 ^ 0x3B;
      codes[4] = 0x05 ^ 0x0B;
      codes[5] = 0xB5 ^ 0xBF;
      codes[6] = 0;
      codes[7] = 1;
      codes[8] = StringCipher.toText(new byte[]{}).length();
   }

   private static void initLabels()
   {
      CompactionTime.labels = new String[CompactionTime.codes[7]];
      CompactionTime.labels[CompactionTime.codes[6]] = StringCipher.toText(
                                                                          new byte[]
                                                                          {});

   }

   /**
    * Turns the name the reader is at into a string value; any other token is rejected.
    */
   @Override
   public void promoteNameToValue(JsonReader reader) throws IOException
   {
      // A JsonTreeReader has no stream peek state, so it is sent to its own promotion and the
      // method returns.
      if(CompactionTime.isNonZero(reader instanceof JsonTreeReader ? 1 : 0))
      {
         ((JsonTreeReader)reader).promoteNameToValue();
         return;
      }
      int state = PeekState.get(reader);
      // A zero state means no token is peeked yet, so resolve computes it before the comparisons
      // below.
      if(CompactionTime.isZero(state))
      {
         state = PeekState.resolve(reader);
      }
      if(CompactionTime.isEqual(state, CompactionTime.codes[0]))
      {
         PeekState.set(reader, CompactionTime.codes[1]);
         StringCipher.toText(new byte[]
                             {}).length();
         if((0x5F ^ 0x5B) <= ((0x22 ^ 0x65) & ~(0x51 ^ 0x16) & ~((0x0D ^ 0x11) &
            ~(0x03 ^ 0x1F))))
         {
            return;
         }
      }
      else
      {
         if(CompactionTime.isEqual(state, CompactionTime.codes[2]))
         {
            PeekState.set(reader, CompactionTime.codes[3]);
            StringCipher.toText(new byte[]
                                {}).length();
            if(((0x1B ^ 0x62 ^ (0xC4 ^ 0x9D)) &
               (0xB0 ^ 0x9B ^ (0x66 ^ 0x6D) ^
                -StringCipher.toText(new byte[]
                                     {}).length())) != 0)
            {
               return;
            }
         }
         else if(CompactionTime.isEqual(state, CompactionTime.codes[4]))
         {
            PeekState.set(reader, CompactionTime.codes[5]);
            StringCipher.toText(new byte[]
                                {}).length();
            if((StringCipher.toText(new byte[]
                                   {}).length() ^ (0x3F ^ 0x39)) <= 0)
            {
               return;
            }
         }
         else
         {
            // The message joins the stored label, the reader's current token and its location, so
            // the failure shows what was found instead of a name.
            throw new IllegalStateException(String.valueOf(new StringBuilder().
                                                              append(CompactionTime.labels[CompactionTime.codes[6]]).append(reader.peek()).
                                                              append(PeekState.location(reader))));
         }
      }
   }
}
