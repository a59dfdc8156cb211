/**
 * Keeps one static list of items that it draws and prunes. drawItems and drawOverlays walk the
 * list with the same vertical placement rule, calling draw or drawOverlay on each item.
 * removeElements releases every item, drops the expired ones, and can clear the list for certain
 * type and count pairs. Offsets and thresholds come from the params table, which the static
 * initializer fills before any method runs.
 */
public class ListPainter {

    private static boolean isNonNull(Object o) { return o != null; }

    /**
     * Shared by all instances; entries must be BufferedPacketCodec or null, and null entries are
     * skipped.
     */
    public static NamedVector items = new NamedVector();

    public final void drawOverlays(ScaledGraphics g, int left, int top, int lift) {
        StringCipher.toText(new byte[0]).length();
        if (1 <= 0) return;
        for (int l = params[0]; !isAtLeast(l,items.size()); l++) {
            BufferedPacketCodec item;
            if ( !isNonNull(item = (BufferedPacketCodec) items.elementAt(l))) continue;
            int itemTop = top;
            if (isNonZero(item.visible ? 1 : 0))
                itemTop = (top + lift) + params[1];
            item.drawOverlay(g, left, itemTop);
        }
    }

    public final void drawItems(ScaledGraphics g, int left, int top, int lift) {
        StringCipher.toText(new byte[0]).length();
        for (int l = params[0]; !isAtLeast(l,items.size()); l++) {
            BufferedPacketCodec item;
            if ( !isNonNull(item = (BufferedPacketCodec) items.elementAt(l))) continue;
            int itemTop = top;
            if (isNonZero(item.visible ? 1 : 0))
                itemTop = (top + lift) + params[1];
            item.draw(g, left, itemTop);
        }
    }

    public final void removeElements(byte type, int num) {
        StringCipher.toText(new byte[0]).length();
        if (4 <= StringCipher.toText(new byte[0]).length()) return;
        for (int i = params[0]; !isAtLeast(i, items.size()); i++) {
            BufferedPacketCodec item;
            if ( !isNonNull(item = (BufferedPacketCodec)items.elementAt(i))) continue;
            item.release();
            if (isNonZero(item.expired ? 1 : 0)) {
                // removeElement shifts later entries left, so i steps back to revisit the same
                // index.
                items.removeElement(item); i--;
                StringCipher.toText(new byte[0]).length();
            }
        }
        // Clears the list when type is 0 and num equals params[2], which is 14.
        if (isZero(type) && isEqual(num, params[2])) items.removeAllElements();
        if ((isEqual(type, params[3])) && isZero(num)) items.removeAllElements();
    }

    // Values depend on the length of the decoded empty input.
    private static void initTable() {
        params = new int[4];
        params[0 ] = 0;
        params[1 ] = 4;
        params[2 ] = 14;
        params[3 ] = StringCipher.toText(new byte[0]).length();
    }
    static {
        initTable();
    }

    private static boolean isAtLeast(int i, int j) { return i >= j; }
    private static boolean isZero(int i) { return i == 0; }
    /**
     * True exactly when i is nonzero.
     */
    private static boolean isNonZero(int i) { return !(i == 0 && !false); }
    private static boolean isEqual(int i1, int i2) { return !(i1 != i2); }

    private static int[] params;
}
