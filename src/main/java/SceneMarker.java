public final class SceneMarker {
    public int index, rows, mode = argOffsets[0];
    public byte keyBytes;
    public static BufferedPacketCodec Options;
    private static int[] argOffsets;
    public int canvas;

    static {
        initArgs();
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static void initArgs() {
        argOffsets = new int[5];
        argOffsets[0] = (0xB ^ 0x49) & (0x46 ^ 4 ^ 0xFFFFFFFF);
        argOffsets[1] = 0x77 ^ 0x69;
        argOffsets[2] = 2 + 77 + 13 + 61 ^ 105 + 134 - 187 + 93;
        argOffsets[3] = 1;
        argOffsets[4] = 98 + 105 - 93 + 92;
    }

    public SceneMarker(int n, int n2) {
        keyBytes = (byte) argOffsets[0];
        index = n;
        rows = n2;
        int n3 = argOffsets[0];
        StringCipher.toText(new byte[0]).length();
        if (-1 >= StringCipher.toText(new byte[0]).length()) {
            throw null;
        }
        while (!SceneMarker.greaterOrEqual(n3, ListPainter.items.size())) {
            BufferedPacketCodec object = (BufferedPacketCodec) ListPainter.items.elementAt(n3);
            if (SceneMarker.isEqual(object.mode, argOffsets[4])) {
                Options = object;
            }
            ++n3;
        }
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    public final boolean isValid() {
        if (SceneMarker.lessThan(index, Camera.x)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.greaterThan(index, Camera.x + MainCanvas.width)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.lessThan(rows, Camera.y)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.greaterThan(rows, Camera.y + MainCanvas.height + argOffsets[1])) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.isNotNull(Options) && SceneMarker.isEqual(Options.state, argOffsets[2])) {
            return argOffsets[0] != 0;
        }
        if (argOffsets[3] != 0) {
            return true;
        }
        return false;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
