public final class SceneMarker {
    public int x, y, mode = argOffsets[0];
    public byte keyBytes;
    public static BufferedPacketCodec gate;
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

    public SceneMarker(int x, int y) {
        keyBytes = (byte) argOffsets[0];
        this.x = x;
        this.y = y;
        int i = argOffsets[0];
        StringCipher.toText(new byte[0]).length();
        if (-1 >= StringCipher.toText(new byte[0]).length()) {
            throw null;
        }
        while (!SceneMarker.greaterOrEqual(i, ListPainter.items.size())) {
            BufferedPacketCodec item = (BufferedPacketCodec) ListPainter.items.elementAt(i);
            if (SceneMarker.isEqual(item.mode, argOffsets[4])) {
                gate = item;
            }
            ++i;
        }
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    public final boolean isVisible() {
        if (SceneMarker.lessThan(x, Camera.x)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.greaterThan(x, Camera.x + MainCanvas.width)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.lessThan(y, Camera.y)) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.greaterThan(y, Camera.y + MainCanvas.height + argOffsets[1])) {
            return argOffsets[0] != 0;
        }
        if (SceneMarker.isNotNull(gate) && SceneMarker.isEqual(gate.state, argOffsets[2])) {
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
