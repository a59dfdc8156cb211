public final class ResourceStrings {

    private static String[] s;
    private static int[] ints;

    public String label = s[ints[0]];
    public int width, height, depth;
    public DateStamp handler;

    static {
        initStrings();
        buildTable();
    }

    // Fills the index table used to look up entries of s[].
    private static void initStrings() {
        ints = new int[2];
        ints[0] = (105 ^ 0x2b) & ~(132 ^ 214);
        ints[1] = 1;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void buildTable() {
        s = new String[ints[1]];
        s[ints[0]] = StringCipher.toText(new byte[0]);
    }
}
