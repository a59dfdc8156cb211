public final class CipherEngine extends GameScreen {

    private String[] frames2;
    private int flushState;
    public boolean finished;
    public int mode;
    private static CipherEngine instance;
    private static int[] table;
    private int offset;
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    public final void reset() {
        initialize(Constants.message,
                null, null, null);
        MainCanvas.dialog = this;
    }

    public CipherEngine() {
        this.flushState = CipherEngine.table[0];
        // narrow screens get a smaller side margin
        if(isAtMost(MainCanvas.width, CipherEngine.table[1]))
            this.flushState = CipherEngine.table[2];
        CipherEngine.instance = this;
    }

    @Override
    public final void paint(ScaledGraphics view) {
        int vy = MainCanvas.height - offset - CipherEngine.table[14];
        Panels.drawPanel(this.flushState, vy, MainCanvas.width - ((this.flushState)<<CipherEngine.table[3]),
                offset, view);
        vy += (offset - (frames2.length * BitmapFont.regular.getHeight())) /
                CipherEngine.table[5] - CipherEngine.table[5];

        if(CipherEngine.isNonZero((this.finished)? 1 : 0))
        {
            vy += 8;
            MainCanvas.drawIndicator(MainCanvas.centerX, vy - CipherEngine.table[15], view, CipherEngine.table[11] != 0);
        }
        int f = CipherEngine.table[11];
        int y = vy;
        StringCipher.toText(new byte[0]).length();
        if (-StringCipher.toText(new byte[]{}).length() != -StringCipher.toText(new byte[]{}).length())
        {
            return;
        }
        // draw the wrapped lines one below the other
        while (!CipherEngine.isAtLeast(f, frames2.length))
        {
            BitmapFont.regular.drawString(view, frames2[f], MainCanvas.centerX, y, CipherEngine.table[5]);
            f++;
            y += BitmapFont.regular.getHeight();
        }
        super.paint(view);
    }

    @Override
    public final void update() {
        // count the display time down and close when it runs out
        if(CipherEngine.isPositive(this.mode)) {
            this.mode -= CipherEngine.table[3];
            if(CipherEngine.isEqual(this.mode, CipherEngine.table[3])) {
                MainCanvas.dialog = null;
                this.mode = CipherEngine.table[11];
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

    public final void initialize(String label,
            SpriteItem paused, SpriteItem count, SpriteItem offset) {
        frames2 = BitmapFont.regular.wrapText(label, MainCanvas.width - (((this.flushState)<<CipherEngine.table[3]) + CipherEngine.table[4]));
        leftCommand = paused;
        centerCommand = count;
        rightCommand = offset;
        if(CipherEngine.isNotNull(count)) {
            centerCommand.x = MainCanvas.width /
                    CipherEngine.table[5] - CipherEngine.table[6];
            centerCommand.y = MainCanvas.height - CipherEngine.table[7];
            if(CipherEngine.isNotNull(paused)) {
                leftCommand.x = MainCanvas.width /
                        CipherEngine.table[5] - CipherEngine.table[8];
                leftCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
            if(CipherEngine.isNotNull(offset)) {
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
            if(CipherEngine.isNotNull(paused)) {
                leftCommand.x = MainCanvas.width /
                        CipherEngine.table[5] - CipherEngine.table[10];
                leftCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
            if(CipherEngine.isNotNull(offset)) {
                rightCommand.x = MainCanvas.width /
                        CipherEngine.table[5] + CipherEngine.table[2];
                rightCommand.y = MainCanvas.height - CipherEngine.table[7];
            }
        }
        this.finished = CipherEngine.table[11] != 0;
        this.offset = CipherEngine.table[10];
        if(CipherEngine.isAtLeast(frames2.length, CipherEngine.table[12]))
            this.offset = frames2.length * BitmapFont.regular.getHeight() +
                    CipherEngine.table[13];
    }

    public static CipherEngine getInstance() {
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
