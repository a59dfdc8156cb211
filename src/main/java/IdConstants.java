/**
 * Holds eight int constants that the static initializer computes once. initCodes must run before
 * the fields are assigned from codes[0..7]. Some slots take the length of a StringCipher text. The
 * others come from arithmetic that reduces to small integers, e.g. selector = (223^188)^(75^44) =
 * 99^103 = 4, and keyBytes = (190 - 185 + 185) ^ 185 = 7.
 */
final class IdConstants {
	private static int[] codes;

	static final int first;

	static final int selector;

	static final int keyBytes;

	static final int canvas;

	static final int label;

	static final int frames2;

	static final int argOffsets;

	static final int paused;

	static {
		initCodes();
		first = codes[0];
		selector = codes[1];
		keyBytes = codes[2];
		canvas = codes[3];
		label = codes[4];
		frames2 = codes[5];
		argOffsets = codes[6];
		paused = codes[7];
	}

	// Fills the table of constants read by the static initializer.
	private static void initCodes() {
		codes = new int[8];
		codes[0] = StringCipher.toText(new byte[] { }).length();
		codes[1] = 223  ^ 188  ^ (75  ^ 44) ;
		codes[2] = 167 + 186 -198 + 35 - (51 + 45 -64 + 153)  + (51 + 45 -64 + 153)  ^ (51 + 45 -64 + 153) ;
		codes[3] = StringCipher.toText(new byte[] { }).length();
		codes[4] = 58 + 127 -173 + 146 - (26 + 21 - -58 + 45)  + (26 + 21 - -58 + 45)  ^ (26 + 21 - -58 + 45) ;
		codes[5] = 82  ^ 36  ^ (24  ^ 107) ;
		codes[6] = StringCipher.toText(new byte[] { }).length();
		codes[7] = 144  ^ 167  ^ (84  ^ 101) ;
	}
}
