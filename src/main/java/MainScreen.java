public final class MainScreen extends GameScreen implements TaskListener
{
    /**
     * Read at construction, so codeTable must already hold at least two entries before any
     * MainScreen exists.
     */
    private int count = codeTable[1];
    private static int[] codeTable;
    private static StringTable table;
    private static MainScreen instance;
    private static int flags;
    private static int[] widths;
    private static int[] heights;
    private static int argOffsets;
    private static int frameCount;
    private static String[] bannerText;
    private static int[][] frames2;
    private SpriteItem iconSprite;
    private SpriteItem titleSprite;
}
