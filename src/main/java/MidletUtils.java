/*
 * Static helpers for a MIDlet: length-prefixed byte reads from a DataInputStream, string splitting
 * and replacing, number and duration formatting, launching a URL, showing a dialog, and random
 * numbers. Most constants are not written inline but looked up in the int table, and text comes
 * from the string table through indexes taken from that same int table. The static initializer
 * fills the int table first, then the string table, then creates the shared Random, and every
 * public method depends on that having happened. Read failures are printed and turned into a null
 * result instead of being thrown.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class MidletUtils  {
    /*data stream*/
    public static byte[] readByteArray(DataInputStream in){
        try {
            int len = in.readInt();
            return readBytes(in, len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same read as readByteArray, but on the stream that the holder returns; getDataIn is called
     * once for the length and again for the body, so both calls must yield the same stream.
     */
    public static byte[] readBytesFrom(ByteStreamHolder holder) {
        try {
            int len = holder.getDataIn().readInt();
            return readBytes(holder.getDataIn(), len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readBytesChecked(ByteStreamHolder holder) {
        try {
            int len = holder.getDataIn().readInt();
            return readBytes(holder.getDataIn(), len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Reads len bytes, growing the buffer only as data actually arrives. */
    private static byte[] readBytes(DataInputStream in, int len) throws IOException {
        if (len < 0) {
            throw new IOException("negative length: " + len);
        }
        // The buffer is capped at 4096 bytes, so a huge declared length does not allocate that
        // much memory up front; a length of 0 gives a zero-sized chunk, skips the loop and returns
        // an empty array.
        byte[] chunk = new byte[Math.min(len, 4096)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = len;
        while (remaining > 0) {
            // A read may return fewer bytes than asked for, so the loop asks only for what is
            // still missing; for len 10000 the requests are 4096, 4096, 1808 if each one is
            // filled.
            int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    /*end data stream*/

    /** Splits original at every occurrence of separator. */
    public static String[] split(String original, String separator) {
        // The parts are collected with addElement and copied out using size and elementAt; slot 2
        // of the int table is 0, the start of each substring.
        NamedVector nodes = new NamedVector();
        // Parse nodes into vector
        int index = original.indexOf(separator);
		if (StringCipher.toText(new byte[]{}).length()
				< 0) {
			return null;
		}
        // An empty separator would match at 0 forever, so it skips the loop and returns the whole
        // string as a single element; split("a,b,", ",") gives "a", "b" and a trailing "".
        while(index!=-1 && separator.length() > 0) {
            nodes.addElement(original.substring(ints[ints_2_], index));
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }
        // Get the last node if any
        nodes.addElement(original);
        // Create split string array
        String result[] = new String[ nodes.size() ];
        if ( nodes.size() > 0 ) {
            for(int loop = ints[ints_2_]; loop < nodes.size(); loop++) {
                    result[loop] = (String)nodes.elementAt(loop);
            }
        }
        return result;
    }

	/**
	 * Groups digits in threes from the right: slot 4 of the string table is put in as separator,
	 * so "1234567" becomes "1", sep, "234", sep, "567", with the result built from the end
	 * backwards.
	 */
	public static String formatThousands(String number) {
		String answer = strings[ints[ints_2_]];
		String negativeSign = strings[ints[ints_4_]];

		if(number.equals(strings[ints[ints_5_]]))
		{
			return answer;
		}

		// leading '-'
		if(number.charAt(ints[ints_2_]) == ints[ints_6_])
		{
			negativeSign = strings[ints[ints_7_]];
			number = number.substring(ints[ints_4_]);
		}

		int i = number.length() - ints[ints_4_];
		if (-1 >= 0)
		{
			return null;
		}

		for (; i >= 0; i--)
		{
			// The distance from the last digit is (length-1)-i; each time it is a nonzero multiple
			// of 3 (slot 7 holds 3) the separator goes after the current digit, so for "1234" it
			// follows '1'.
			if (((number.length()-ints[ints_4_])-i) % ints[ints_7_] == 0 && (number.length()-ints[ints_4_])-i > 0)
			{
				answer = number.charAt(i)+strings[ints[ints_8_]]+answer;
			}
			else
			{
				answer = number.charAt(i)+answer;
			}
		}

		return negativeSign+answer;
	}

	/**
	 * Slot 14 holds 60 and slot 15 holds 24; 3725 seconds becomes 62 minutes and 5 seconds, then 1
	 * hour and 2 minutes, and with no days the hours branch is used.
	 */
	public static String formatDuration(int seconds){
		int minutes = ints[ints_2_];
		if(seconds>=ints[ints_14_]){
			minutes = seconds/ints[ints_14_];
			seconds = seconds % ints[ints_14_];
		}
		int hours = ints[ints_2_];
		if(minutes>=ints[ints_14_]){
			hours =minutes/ints[ints_14_];
			minutes = minutes%ints[ints_14_];
		}
		int days = ints[ints_2_];
		if(hours>=ints[ints_15_]){
			days =hours/ints[ints_15_];
			hours = hours%ints[ints_15_];
		}

		// When there is at least one day only days and hours are shown; 90000 seconds gives 1 day
		// and 1 hour, and minutes and seconds are dropped.
		if(days>0){
			String result = strings[ints[ints_16_]]+days+strings[ints[ints_17_]]+hours+strings[ints[ints_18_]];
			if (-1 >= 0) {
				return null;
			}
			return result;
		}
		else if(hours > 0){
			return strings[ints[ints_16_]]+hours+strings[ints[ints_19_]]+minutes+strings[ints[ints_20_]];
		}
		else
		{
			// Slot 17 holds 9, so minutes above 9 are written as they are and smaller values get
			// string slot 13 in front; seconds at 9 or below get string slot 15 in front in the
			// same way.
			String prefix = strings[ints[ints_16_]]+ (minutes > ints[ints_17_] ? String.valueOf(minutes):strings[ints[ints_21_]] + minutes)+strings[ints[ints_1_]];
			if (seconds > ints[ints_17_]) {
				if (4 <= StringCipher.toText(new byte[]{}).length()) {
					return null;
				}
				return prefix + seconds;
			}
			return prefix + strings[ints[ints_22_]] + seconds;
		}	
	}

    /**
     * Hands the URL to platformRequest and then ends the MIDlet on every path: after a printed
     * Exception, before an Error is rethrown, and after a normal return.
     */
    public static void launchUrl(String url){
        try {
            DataPackMidlet.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
            DataPackMidlet.midlet.notifyDestroyed();
            return;
        } catch (Error err) {
            DataPackMidlet.midlet.notifyDestroyed();
            throw err;
        }
        if (1 == 0) {
            return;
        }
        DataPackMidlet.midlet.notifyDestroyed();
        return;
    }
	
    /**
     * Builds the message as the text, string slot 5 and the code, passes two sprite items built
     * from string slots 6 and 7 with the numbers in int slots 11 and 13, and then makes the engine
     * singleton the canvas dialog.
     */
    public static void showAlert(String text , short code){
		CipherEngine.getInstance().setMessage(text + strings[ints[ints_9_]]+code, new SpriteItem( strings[ints[ints_10_]],Assets.getInstance(),ints[ints_11_],null),null,new SpriteItem( strings[ints[ints_12_]],Assets.getInstance(),ints[ints_13_],null));
		MainCanvas.dialog = CipherEngine.getInstance();
    }

	/**
	 * Each pass appends the text before the first match plus the replacement and then continues
	 * after the match, so the replacement is never searched again; replaceAll("aXbX", "X", "-")
	 * gives "a-b-".
	 */
	public static String replaceAll(String replaceThisInString, String replaceTheString, String withThisString){
		StringBuffer sBuffer = new StringBuffer();
		int indexOfFirstOccurence;
		
		// Slot 3 of the int table is -1, the value indexOf returns when there is no match; an
		// empty search string leaves the input unchanged.
		while(replaceTheString.length() > 0 && (indexOfFirstOccurence = replaceThisInString.indexOf(replaceTheString)) != ints[ints_3_]) {
			sBuffer.append((replaceThisInString.substring(ints[ints_2_], indexOfFirstOccurence))+withThisString);

			replaceThisInString = replaceThisInString.substring(indexOfFirstOccurence+replaceTheString.length());
		}

		sBuffer.append(replaceThisInString);

		return sBuffer.toString();
	}

	// random number helper functions
	private static Random rng;

	/** Random number in range [0 , bound) */
	public static int randomBelow(int bound){
		// Random.nextInt(int) throws IllegalArgumentException when bound is 0 or less.
		return rng.nextInt(bound);
	}
	
	/** Random number in a fixed range; the arguments are not used. */
	public static int randomInRange(int low,int high){
		// Slots 0 and 1 hold -7 and 14, so the result lies between -7 and 6 inclusive.
		return ints[ints_0_]+ rng.nextInt(ints[ints_1_]);
	}
	
	/**
	 * The size is slot 23 of the int table (16), and each slot is reached through a value stored
	 * in the int table.
	 */
	private static String[] strings;
	private static int[] ints;

	static {
		// The string table takes its size and slot numbers from the int table, so initIntTable has
		// to run first.
		initIntTable();
		initStringTable();
		rng = new Random();
	}

	// string slots are addressed through values of the int table
	private static void initStringTable() {
		strings = new String[ints[ints_23_]];
		
		strings[ints[ints_2_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_4_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_5_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_7_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_8_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_9_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_10_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_12_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_16_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_17_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_18_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_19_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_20_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_21_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_1_]] = StringCipher.toText(new byte[]{});
		
		strings[ints[ints_22_]] = StringCipher.toText(new byte[]{});
		
	}

	private static void initIntTable() {
		// Slot N is always reached through the constant ints_N_; the size of 24 matches the
		// constants 0 to 23 declared below.
		ints = new int[24];
		
		ints[ints_0_] = -7;				
		ints[ints_1_] = 14;				
		ints[ints_2_] = 0;				
		ints[ints_3_] = -1;				
		ints[ints_4_] = 1;				
		ints[ints_5_] = StringCipher.toText(new byte[]{}).length();				
		ints[ints_6_] = 45;				
		ints[ints_7_] = 3;				
		ints[ints_8_] = 4;				
		ints[ints_9_] = 5;				
		ints[ints_10_] = 6;				
		ints[ints_11_] = 88827;				
		ints[ints_12_] = 7;				
		ints[ints_13_] = 88828;				
		ints[ints_14_] = 60;				
		ints[ints_15_] = 24;				
		ints[ints_16_] = 8;				
		ints[ints_17_] = 9;				
		ints[ints_18_] = 10;				
		ints[ints_19_] = 11;				
		ints[ints_20_] = 12;				
		ints[ints_21_] = 13;				
		ints[ints_22_] = 15;				
		ints[ints_23_] = 16;				
	}

	/**
	 * Each ints_N_ constant equals N, so ints[ints_N_] simply reads slot N.
	 */
	private static final int ints_0_ = 0;

	private static final int ints_1_ = 1;

	private static final int ints_2_ = 2;

	private static final int ints_3_ = 3;

	private static final int ints_4_ = 4;

	private static final int ints_5_ = 5;

	private static final int ints_6_ = 6;

	private static final int ints_7_ = 7;

	private static final int ints_8_ = 8;

	private static final int ints_9_ = 9;

	private static final int ints_10_ = 10;

	private static final int ints_11_ = 11;

	private static final int ints_12_ = 12;

	private static final int ints_13_ = 13;

	private static final int ints_14_ = 14;

	private static final int ints_15_ = 15;

	private static final int ints_16_ = 16;

	private static final int ints_17_ = 17;

	private static final int ints_18_ = 18;

	private static final int ints_19_ = 19;

	private static final int ints_20_ = 20;

	private static final int ints_21_ = 21;

	private static final int ints_22_ = 22;

	private static final int ints_23_ = 23;

    
    /**
     * These predicates each return the one comparison in their body and change no state.
     */
    private static boolean isZero(int i) {
        return i==0;
    }
    
    private static boolean isPositive(int i) {
        return i>0;
    }
    
    private static boolean isNegative(int i) {
        return i<0;
    }
    
    private static boolean isAtLeast(int i, int j) {
        return i>=j;
    }
    
    private static boolean isLess(int i, int j) {
        return i<j;
    }
        
    private static boolean isGreater(int i, int j) {
        return i>j;
    }
    
    private static boolean isEqual(int i, int j) {
        return i==j;
    }
    
    private static boolean isNonZero(int i) {
        return i!=0;
    }
    
}
