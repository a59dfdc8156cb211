final class IdConstants {
	private static int[] cursor;

	static final int first;

	static final int selector;

	static final int keyBytes;

	static final int canvas;

	static final int label;

	static final int frames2;

	static final int argOffsets;

	static final int paused;

	static {
		initCursor();
		first = cursor[0];
		selector = cursor[1];
		keyBytes = cursor[2];
		canvas = cursor[3];
		label = cursor[4];
		frames2 = cursor[5];
		argOffsets = cursor[6];
		paused = cursor[7];
	}

	// Fills the table of constants read by the static initializer.
	private static void initCursor() {
		cursor = new int[8];
		cursor[0] = StringCipher.toText(new byte[] { }).length();
		cursor[1] = 223  ^ 188  ^ (75  ^ 44) ;
		cursor[2] = 167 + 186 -198 + 35 - (51 + 45 -64 + 153)  + (51 + 45 -64 + 153)  ^ (51 + 45 -64 + 153) ;
		cursor[3] = StringCipher.toText(new byte[] { }).length();
		cursor[4] = 58 + 127 -173 + 146 - (26 + 21 - -58 + 45)  + (26 + 21 - -58 + 45)  ^ (26 + 21 - -58 + 45) ;
		cursor[5] = 82  ^ 36  ^ (24  ^ 107) ;
		cursor[6] = StringCipher.toText(new byte[] { }).length();
		cursor[7] = 144  ^ 167  ^ (84  ^ 101) ;
	}
}
