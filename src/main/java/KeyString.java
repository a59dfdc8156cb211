public final class KeyString {
    public static final String xorKey;
    private static int[] keyBytes;
    private static String[] canvas;

    static {
        initKeyBytes();
        initCanvas();
        xorKey = canvas[keyBytes[0]];
    }

    private KeyString() {
    }

    private static void initKeyBytes() {
        keyBytes = new int[4];
        keyBytes[0] = (8 ^ 0b00010000) & (~(0b00011100 ^ 4));
        keyBytes[1] = 1;
        keyBytes[2] = ((47 + 83 - 73) + 87) ^ (91 + 81 - 109 + 89);
        keyBytes[3] = StringCipher.toText(new byte[]{}).length();
    }

    private static void initCanvas() {
        canvas = new String[keyBytes[1]];
        canvas[keyBytes[0]] = StringCipher.toText(new byte[]{});
    }
}
