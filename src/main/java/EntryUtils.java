public class EntryUtils {

    // Constant table used for return values and id checks
    private static int[] state;

    static {
        initState();
    }

    private static boolean equalInts(int a, int b) {
        return a == b;
    }

    public static boolean isEligible(int tileIndex) {
        BufferedPacketCodec tile = findFromIndex(tileIndex);
        if (isNull(tile)) {
            return state[0] != 0;
        }
        double dist = AngleMath.sqrtDistance(
                StreamDecoder.instance().x,
                StreamDecoder.instance().y,
                tile.x,
                tile.y);
        if (isNegative(compareDoubleValues(dist, 50.0))) {
            return state[1] != 0;
        } else {
            return state[0] != 0;
        }
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static int compareDoubles(double a, double b) {
        return a < b ? -1 : ((a == b) ? 0 : 1);
    }

    private static void initState() {
        state = new int[]{
                (0x44 ^ 8) & ~(0x4f ^ 3),
                1,
                0x29 ^ 0x2e,
                0x6a ^ 0x62
        };
    }

    private static boolean isBelowZero(int num) {
        return num < 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static void drawEntry(int tileIndex) {
        BufferedPacketCodec tile = findFromIndex(tileIndex);
        if (isNull(tile)) {
            return;
        }
        TileRenderer2.reportStatus(tile.x, tile.y);
        StringCipher.toText(new byte[] {}).length();
        StreamDecoder.instance().selectedObject = tile;
        PacketSender.getInstance().interact(tile.definition.id);
    }

    // Picks the closest entry whose id is state[2] or state[3]
    public static BufferedPacketCodec findFirst() {
        BufferedPacketCodec selected = null;
        int indx = state[0];
        StringCipher.toText(new byte[] {}).length();

        if (null != null) { // never true
            return null;
        }

        while (!atLeast(indx, ListPainter.items.size())) {
            BufferedPacketCodec temp = (BufferedPacketCodec) ListPainter.items.elementAt(indx);
            if (isNotNull(temp) &&
                    (!notEqual(temp.definition.id, state[2]) || equalInts(temp.definition.id, state[3])) &&
                    (!isNotNull(selected) || (isNotNull(selected) && isBelowZero(compareDoubles(
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    temp.x,
                                    temp.y),
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    selected.x,
                                    selected.y)))))) {
                selected = temp;
            }
            indx++;
        }
        return selected;
    }

    private static boolean isNegative(int num) {
        return num <= 0;
    }

    // Picks the closest entry whose id matches the given one
    public static BufferedPacketCodec findFromIndex(int index) {
        BufferedPacketCodec selected = null;
        int indx = state[0];
        StringCipher.toText(new byte[] {}).length();

        if (StringCipher.toText(new byte[] {}).length() < -StringCipher.toText(new byte[] {}).length()) { // never true
            return null;
        }

        while (!atLeast(indx, ListPainter.items.size())) {
            BufferedPacketCodec temp = (BufferedPacketCodec) ListPainter.items.elementAt(indx);
            if (isNotNull(temp) && equalInts(temp.definition.id, index) &&
                    (!isNotNull(selected) || (isNotNull(selected) && isBelowZero(compareDoubles(
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    temp.x,
                                    temp.y),
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    selected.x,
                                    selected.y)))))) {
                selected = temp;
            }
            indx++;
        }
        return selected;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static int compareDoublesAlt(double a, double b) {
        return a < b ? -1 : ((a == b) ? 0 : 1);
    }

    private static int compareDoubleValues(double a, double b) {
        return a < b ? -1 : ((a == b) ? 0 : 1);
    }

    public static void drawAll(int tileIndex, int type, int offset) {
        BufferedPacketCodec tile = findFromIndex(tileIndex);
        if (isNull(tile)) {
            return;
        }
        TileRenderer2.reportStatus(tile.x, tile.y);
        StringCipher.toText(new byte[] {}).length();

        StreamDecoder.instance().selectedObject = tile;
        PacketSender.getInstance().interact(tile.definition.id);
        PacketSender.getInstance().sendByte((byte) state[0], tileIndex, type, offset);
    }
}
