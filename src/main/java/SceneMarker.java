/**
 * A map point checked against the camera view. Each construction scans ListPainter.items and
 * stores the item whose mode equals codes[4] in the static gate, which every marker shares.
 * isVisible then tests the point against the screen rectangle and the gate's state.
 */
public final class SceneMarker {
    public int x, y, mode = codes[0];
    public byte keyBytes;
    public static BufferedPacketCodec gate;
    private static int[] codes;
    public int canvas;

    static {
        initCodes();
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static void initCodes() {
        codes = new int[5];
        codes[0] = (0xB ^ 0x49) & (0x46 ^ 4 ^ 0xFFFFFFFF);
        codes[1] = 0x77 ^ 0x69;
        codes[2] = 2 + 77 + 13 + 61 ^ 105 + 134 - 187 + 93;
        codes[3] = 1;
        codes[4] = 98 + 105 - 93 + 92;
    }

    public SceneMarker(int x, int y) {
        keyBytes = (byte) codes[0];
        this.x = x;
        this.y = y;
        int i = codes[0];
        StringCipher.toText(new byte[0]).length();
        if (-1 >= StringCipher.toText(new byte[0]).length()) {
            throw null;
        }
        // Every element of ListPainter.items is cast to BufferedPacketCodec. With several matches
        // the last one wins; with none, gate keeps its earlier value.
        while (!SceneMarker.greaterOrEqual(i, ListPainter.items.size())) {
            BufferedPacketCodec item = (BufferedPacketCodec) ListPainter.items.elementAt(i);
            if (SceneMarker.isEqual(item.mode, codes[4])) {
                gate = item;
            }
            ++i;
        }
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    public final boolean isVisible() {
        // The edges are inclusive: an x equal to Camera.x, or to Camera.x plus the width, still
        // passes.
        if (SceneMarker.lessThan(x, Camera.x)) {
            return codes[0] != 0;
        }
        if (SceneMarker.greaterThan(x, Camera.x + MainCanvas.width)) {
            return codes[0] != 0;
        }
        if (SceneMarker.lessThan(y, Camera.y)) {
            return codes[0] != 0;
        }
        // Downward, the allowed range extends codes[1] pixels past the bottom of the screen, so a
        // point just below the view still passes.
        if (SceneMarker.greaterThan(y, Camera.y + MainCanvas.height + codes[1])) {
            return codes[0] != 0;
        }
        if (SceneMarker.isNotNull(gate) && SceneMarker.isEqual(gate.state, codes[2])) {
            return codes[0] != 0;
        }
        // codes[3] is 1, so a point that passes every test returns true.
        if (codes[3] != 0) {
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
