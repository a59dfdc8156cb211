public final class LevelScreen extends GameScreen implements TaskListener {
    private SpriteItem canvas;
    private static int count;
    private static int argOffsets;
    private SpriteItem buffer;
    private static int[] codeTable;
    private static StringTable keyBytes;

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean isNegative(int val) {
        return val < 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    @Override
    public final void onShow() {
        // Both values are derived from the shared base, reduced by entries of the code table
        LevelScreen.argOffsets = Counters.base
                % LevelScreen.codeTable[0];
        // Java's % keeps the dividend's sign, so a negative base gives a result of zero or below;
        // a zero table entry throws ArithmeticException.
        LevelScreen.count = Counters.base
                % LevelScreen.codeTable[2];
        // Both statics are set before the superclass handler runs and are shared by every
        // instance.
        super.onShow();
    }
}
