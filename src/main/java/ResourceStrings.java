/**
 * Gives each instance a label taken from a static text table, which the static block builds from a
 * small index table filled first.
 */
public final class ResourceStrings {

    private static String[] texts;
    private static int[] ints;

    public String label = texts[ints[0]];
    public int width, height, depth;
    public DateStamp handler;

    static {
        // Must come before initTexts, which takes both the array size and the slot index from
        // ints.
        initInts();
        initTexts();
    }

    // Fills the index table used to look up entries of texts[].
    private static void initInts() {
        ints = new int[2];
        ints[0] = (105 ^ 0x2b) & ~(132 ^ 214);
        ints[1] = 1;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initTexts() {
        texts = new String[ints[1]];
        texts[ints[0]] = StringCipher.toText(new byte[0]);
    }
}
