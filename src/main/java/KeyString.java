/**
 * Builds the public string xorKey once, in the static initializer, from two private arrays: codes
 * holds integer indexes and sizes, texts holds strings, and xorKey is the texts entry at index
 * codes[0].
 */
public final class KeyString {
    public static final String xorKey;
    private static int[] codes;
    private static String[] texts;

    static {
        // initCodes must run before initTexts, because initTexts sizes and indexes texts from
        // codes.
        initCodes();
        initTexts();
        xorKey = texts[codes[0]];
    }

    private KeyString() {
    }

    private static void initCodes() {
        codes = new int[4];
        codes[0] = (8 ^ 0b00010000) & (~(0b00011100 ^ 4));
        codes[1] = 1;
        codes[2] = ((47 + 83 - 73) + 87) ^ (91 + 81 - 109 + 89);
        codes[3] = StringCipher.toText(new byte[]{}).length();
    }

    private static void initTexts() {
        texts = new String[codes[1]];
        texts[codes[0]] = StringCipher.toText(new byte[]{});
    }
}
