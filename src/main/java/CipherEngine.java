/**
 * Shows a wrapped text message in a panel along the bottom of the screen, with up to three
 * optional command items and an optional busy indicator. A static initializer fills the int table
 * before any instance exists, and the constructor, setMessage and paint all take their offsets
 * from it. setMessage must run before paint, since paint relies on the lines array and panelHeight
 * that it fills. getInstance hands out one shared object, showMessage registers it as
 * MainCanvas.dialog, and update clears that field once a positive timeLeft counts down to 1.
 */
public final class CipherEngine extends GameScreen {

    /**
     * Wrapped message text, filled by setMessage; it stays null until then.
     */
    private String[] lines;
    private int margin;
    public boolean busy;
    /**
     * Frames the dialog stays up; update only counts it down while it is positive.
     */
    public int timeLeft;
    private static CipherEngine instance;
    /**
     * Layout offsets filled once by initTable in the static block, so they are ready before any
     * constructor reads them.
     */
    private static int[] table;
    private int panelHeight;
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    public final void showMessage() {
        setMessage(Constants.message,
                null, null, null);
        MainCanvas.dialog = this;
    }

    public CipherEngine() {
        this.margin = CipherEngine.table[0];
        // narrow screens get a smaller side margin
        if(isAtMost(MainCanvas.width, CipherEngine.table[1]))
            this.margin = CipherEngine.table[2];
        // Every construction replaces the shared instance, even one made outside getInstance.
        CipherEngine.instance = this;
    }

    @Override
    public final void paint(ScaledGraphics g) {
        // Panel top: the panel's height plus a bottom gap, measured up from the screen's lower
        // edge.
        int vy = MainCanvas.height - panelHeight - CipherEngine.table[14];
        // Shifting the margin left by 1 doubles it, so the panel keeps equal gaps on both sides.
        Panels.drawPanel(this.margin, vy, MainCanvas.width - ((this.margin)<<CipherEngine.table[3]),
                panelHeight, g);
        // Centers the text block inside the panel and then lifts it 2 pixels; e.g. panelHeight 60
        // with two 12-pixel lines gives (60 - 24) / 2 - 2 = 16.
        vy += (panelHeight - (lines.length * BitmapFont.regular.getHeight())) /
                CipherEngine.table[5] - CipherEngine.table[5];

        if(CipherEngine.isNonZero((this.busy)? 1 : 0))
        {
            // Pushes the text down 8 pixels to leave room for the indicator drawn above it.
            vy += 8;
            MainCanvas.drawIndicator(MainCanvas.centerX, vy - CipherEngine.table[15], g, CipherEngine.table[11] != 0);
        }
        int f = CipherEngine.table[11];
        int y = vy;
        StringCipher.toText(new byte[0]).length();
        if (-StringCipher.toText(new byte[]{}).length() != -StringCipher.toText(new byte[]{}).length())
        {
            return;
        }
        // draw the wrapped lines one below the other
        while (!CipherEngine.isAtLeast(f, lines.length))
        {
            BitmapFont.regular.drawString(g, lines[f], MainCanvas.centerX, y, CipherEngine.table[5]);
            f++;
            y += BitmapFont.regular.getHeight();
        }
        super.paint(g);
    }

    @Override
    public final void update() {
        // count the display time down and close when it runs out
        if(CipherEngine.isPositive(this.timeLeft)) {
            // Subtracts 1 per update; e.g. 3 becomes 2, then 1, and at 1 the dialog closes.
            this.timeLeft -= CipherEngine.table[3];
            // Closing clears MainCanvas.dialog and resets timeLeft from the table.
            if(CipherEngine.isEqual(this.timeLeft, CipherEngine.table[3])) {
                MainCanvas.dialog = null;
                this.timeLeft = CipherEngine.table[11];
            }
        }
        super.update();
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    public final void setMessage(String text,
            SpriteItem left, SpriteItem center, SpriteItem right) {
        // The wrap width leaves room for both margins plus an extra inset from the table.
        lines = BitmapFont.regular.wrapText(text, MainCanvas.width - (((this.margin)<<CipherEngine.table[3]) + CipherEngine.table[4]));
        leftCommand = left;
        centerCommand = center;
        rightCommand = right;
        // With a center command, left and right are spread around it using wider offsets; without
        // one they are placed around the screen middle using table[10] and table[2].
        if(CipherEngine.isNotNull(center)) {
            centerCommand.x = MainCanvas.width /
                    CipherEngine.table[5] - CipherEngine.table[6];
            centerCommand.y = MainCanvas.height - CipherEngine.table[7];
            if(CipherEngine.isNotNull(left)) {
                leftCommand.x = MainCanvas.width /
                        CipherEngine.table[5] - CipherEngine.table[8];
                leftCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
            if(CipherEngine.isNotNull(right)) {
                rightCommand.x = MainCanvas.width /
                        CipherEngine.table[5] + CipherEngine.table[9];
                rightCommand.y = MainCanvas.height - CipherEngine.table[7];
                StringCipher.toText(new byte[0]).length();
                if (false)
                {
                    return;
                }
            }
        } else {
            if(CipherEngine.isNotNull(left)) {
                leftCommand.x = MainCanvas.width /
                        CipherEngine.table[5] - CipherEngine.table[10];
                leftCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
            if(CipherEngine.isNotNull(right)) {
                rightCommand.x = MainCanvas.width /
                        CipherEngine.table[5] + CipherEngine.table[2];
                rightCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
        }
        // Each call resets the busy flag and panel height, so a new message starts from the
        // defaults.
        this.busy = CipherEngine.table[11] != 0;
        this.panelHeight = CipherEngine.table[10];
        // The panel grows to fit the text only once the line count reaches table[12]; shorter
        // messages keep the fixed default height.
        if(CipherEngine.isAtLeast(lines.length, CipherEngine.table[12]))
            this.panelHeight = lines.length * BitmapFont.regular.getHeight() +
                    CipherEngine.table[13];
    }

    public static CipherEngine getInstance() {
        // Created on first use; since the constructor also stores itself, later calls return that
        // same object.
        if(CipherEngine.isNull(CipherEngine.instance))
            CipherEngine.instance = new CipherEngine();

        return CipherEngine.instance;
    }
    private static void initTable() {
        CipherEngine.table = new int[16];

        table[0] = 0xdb ^ 0xa5 ^ (0x6f ^ 0xf);
        table[1] = 140 + 73 - 54 + 17;
        table[2] = 0x67 ^ 0x6d;
        table[3] = 1;
        table[4] = 0x97 ^ 0xb8 ^ (0xb0 ^ 0xb7);
        table[5] = 2;
        table[6] = 0x1a ^ 0x39;
        table[7] = 0x22 ^ 0x16 ^ (0x53 ^ 0x7d);
        table[8] = 0x95 ^ 0x9e ^ (0xe2 ^ 0x9a);
        table[9] = 0xa8 ^ 0x85;
        table[10] = 0x63 ^ 0x33;
        table[11] = (0x7f ^ 0x43) & ~(0x64 ^ 0x58);
        table[12] = 0xa2 ^ 0xa7;
        table[13] = 0x46 ^ 0x52;
        table[14] = 6 + 16 - 1 + 134 ^ 132 + 10 - 109 + 156;
        table[15] = 0x54 ^ 5 ^ (0x25 ^ 0x78);
    }
    static {initTable();}
}
