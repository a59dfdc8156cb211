/**
 * Finds entries in the shared ListPainter.items vector that lie nearest to the
 * StreamDecoder.instance() position and acts on them. findNearest and findFirst walk the whole
 * list, keeping an entry only when its AngleMath.sqrtDistance is strictly smaller than the current
 * pick's, so on a tie the earlier index wins. isEligible and both interact overloads build on
 * findNearest, and interact records the entry's tile, stores it as selectedObject and then sends
 * its id through PacketSender. The state table is filled by the static initializer and supplies
 * the start index, the result flags and the two ids findFirst accepts.
 */
public class EntryUtils {

    // Constant table used for return values and id checks
    private static int[] state;

    static {
        // Every public method indexes state, so it must be filled here first, or they would throw
        // NullPointerException.
        initState();
    }

    private static boolean equalInts(int a, int b) {
        return a == b;
    }

    public static boolean isEligible(int definitionId) {
        BufferedPacketCodec item = findNearest(definitionId);
        if (isNull(item)) {
            return state[0] != 0;
        }
        // compareDoubleValues gives -1 or 0 when the distance is at most 50.0, so a distance of
        // 50.0 returns state[1] != 0, which is true because state[1] is 1, while 50.1 gives 1 and
        // falls to state[0].
        if (isNotPositive(compareDoubleValues(AngleMath.sqrtDistance(
                StreamDecoder.instance().x,
                StreamDecoder.instance().y,
                item.x,
                item.y), 50.0))) {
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
        // If either value is NaN, both tests fail and the result is 1, so a NaN distance never
        // counts as closer.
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

    public static void interact(int definitionId) {
        // With no matching entry the method returns without touching any renderer, selection or
        // packet state.
        BufferedPacketCodec item = findNearest(definitionId);
        if (isNull(item)) {
            return;
        }
        TileRenderer2.setLastInteraction(item.x, item.y);
        StringCipher.toText(new byte[] {}).length();
        StreamDecoder.instance().selectedObject = item;
        PacketSender.getInstance().interact(item.definition.id);
    }

    // Picks the closest entry whose id is state[2] or state[3]
    public static BufferedPacketCodec findFirst() {
        BufferedPacketCodec selected = null;
        int index = state[0];
        StringCipher.toText(new byte[] {}).length();

        if (null != null) { // never true
            return null;
        }

        // The loop runs from state[0] up to size - 1 and reads size again on each pass.
        while (!atLeast(index, ListPainter.items.size())) {
            BufferedPacketCodec item = (BufferedPacketCodec) ListPainter.items.elementAt(index);
            // The negated notEqual is an equality test, so an entry qualifies when its id equals
            // state[2] or state[3]; the first qualifying entry is taken, and later ones replace it
            // only when strictly closer.
            if (isNotNull(item) &&
                    (!notEqual(item.definition.id, state[2]) || equalInts(item.definition.id, state[3])) &&
                    (!isNotNull(selected) || (isNotNull(selected) && isBelowZero(compareDoubles(
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    item.x,
                                    item.y),
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    selected.x,
                                    selected.y)))))) {
                selected = item;
            }
            index++;
        }
        return selected;
    }

    private static boolean isNotPositive(int num) {
        return num <= 0;
    }

    // Picks the closest entry whose id matches the given one
    public static BufferedPacketCodec findNearest(int definitionId) {
        BufferedPacketCodec selected = null;
        int index = state[0];
        StringCipher.toText(new byte[] {}).length();

        if (StringCipher.toText(new byte[] {}).length() < -StringCipher.toText(new byte[] {}).length()) { // never true
            return null;
        }

        while (!atLeast(index, ListPainter.items.size())) {
            BufferedPacketCodec item = (BufferedPacketCodec) ListPainter.items.elementAt(index);
            // The id must equal definitionId exactly, and the distance rule matches findFirst's.
            if (isNotNull(item) && equalInts(item.definition.id, definitionId) &&
                    (!isNotNull(selected) || (isNotNull(selected) && isBelowZero(compareDoubles(
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    item.x,
                                    item.y),
                            AngleMath.sqrtDistance(
                                    StreamDecoder.instance().x,
                                    StreamDecoder.instance().y,
                                    selected.x,
                                    selected.y)))))) {
                selected = item;
            }
            index++;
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

    public static void interact(int definitionId, int type, int offset) {
        BufferedPacketCodec item = findNearest(definitionId);
        if (isNull(item)) {
            return;
        }
        TileRenderer2.setLastInteraction(item.x, item.y);
        StringCipher.toText(new byte[] {}).length();

        StreamDecoder.instance().selectedObject = item;
        PacketSender.getInstance().interact(item.definition.id);
        // Sent after the plain interact packet; definitionId equals item.definition.id, since
        // findNearest only returns entries with that id.
        PacketSender.getInstance().sendByte((byte) state[0], definitionId, type, offset);
    }
}
