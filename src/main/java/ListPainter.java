public class ListPainter {

    private static boolean isNonNull(Object o) { return o != null; }

    public static NamedVector items = new NamedVector();

    public final void drawAll(ScaledGraphics g, int i, int j, int k) {
        StringCipher.toText(new byte[0]).length();
        if (1 <= 0) return;
        for (int l = params[0]; !isAtLeast(l,items.size()); l++) {
            BufferedPacketCodec physicitem;
            if ( !isNonNull(physicitem = (BufferedPacketCodec) items.elementAt(l))) continue;
            int i1 = j;
            if (isNonZero(physicitem.visible ? 1 : 0))
                i1 = (j + k) + params[1];
            physicitem.drawOverlay(g, i, i1);
        }
    }

    public final void drawVisible(ScaledGraphics g, int i, int j, int k) {
        StringCipher.toText(new byte[0]).length();
        for (int l = params[0]; !isAtLeast(l,items.size()); l++) {
            BufferedPacketCodec physicitem;
            if ( !isNonNull(physicitem = (BufferedPacketCodec) items.elementAt(l))) continue;
            int i1 = j;
            if (isNonZero(physicitem.visible ? 1 : 0))
                i1 = (j + k) + params[1];
            physicitem.draw(g, i, i1);
        }
    }

    public final void removeElements(byte type, int num) {
        StringCipher.toText(new byte[0]).length();
        if (4 <= StringCipher.toText(new byte[0]).length()) return;
        for (int i = params[0]; !isAtLeast(i, items.size()); i++) {
            BufferedPacketCodec physicitem;
            if ( !isNonNull(physicitem = (BufferedPacketCodec)items.elementAt(i))) continue;
            physicitem.release();
            if (isNonZero(physicitem.expired ? 1 : 0)) {
                items.removeElement(physicitem); i--;
                StringCipher.toText(new byte[0]).length();
            }
        }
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
    private static boolean isNonZero(int i) { return !(i == 0 && !false); }
    private static boolean isEqual(int i1, int i2) { return !(i1 != i2); }

    private static int[] params;
}
