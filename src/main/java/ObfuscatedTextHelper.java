public final class ObfuscatedTextHelper extends GameScreen implements TaskListener {
    private static int[] codes;
    private int count, lastIndex, state;
    public StringTable leftBuffer;
    private String[] names;
    public StringTable rightBuffer;
    private static String[] labels;
    private int frameCount;

    public ObfuscatedTextHelper() {
        // the created item is not kept
        new SpriteItem(labels[codes[0]], codes[1], null);
        rightBuffer = new StringTable();
        leftBuffer = new StringTable();
    }

    // lays out both input fields; lastIndex holds the wider label width
    public final void compareText(String text1, String text2) {
        int labelWidth;
        if (isGreater(BitmapFont.regular.stringWidth(text1), BitmapFont.regular.stringWidth(text2))) {
            labelWidth = BitmapFont.regular.stringWidth(text1);
            StringCipher.toText(new byte[0]).length();
            if (-StringCipher.toText(new byte[]{}).length() > -StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        } else {
            labelWidth = BitmapFont.regular.stringWidth(text2);
        }
        lastIndex = labelWidth;
        count = codes[2];
        state = codes[0];
        if (isLessOrEqual(MainCanvas.width, codes[3])) {
            count = codes[4];
        }
        rightBuffer.x = count + lastIndex + codes[4];
        rightBuffer.y = MainCanvas.height - codes[5] * GameScreen.lineHeight - codes[6];
        rightBuffer.width = MainCanvas.width - codes[5] * count - lastIndex - codes[7];
        rightBuffer.height = GameScreen.lineHeight + codes[5];
        rightBuffer.selected = codes[8] != 0;
        rightBuffer.label = text1;
        leftBuffer.x = count + lastIndex + codes[4];
        leftBuffer.y = MainCanvas.height - GameScreen.lineHeight - codes[9];
        leftBuffer.width = MainCanvas.width - codes[5] * count - lastIndex - codes[7];
        leftBuffer.height = GameScreen.lineHeight + codes[5];
        leftBuffer.label = text2;
        rightCommand = rightBuffer.editCommand;
    }

    public final void open(String text, SpriteItem halfSizeImage, SpriteItem wholeSizeImage, int n2, int n3) {
        rightBuffer.title = labels[codes[8]];
        rightBuffer.setMaxLength(n2);
        leftBuffer.title = labels[codes[5]];
        leftBuffer.setMaxLength(n3);
        names = BitmapFont.regular.wrapText(text, MainCanvas.width - count * codes[10]);
        frameCount = BitmapFont.regular.wrapToList(text, MainCanvas.width - count * codes[10]).size();
        leftCommand = halfSizeImage;
        centerCommand = wholeSizeImage;
        MainCanvas.dialog = this;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initCodes() {
        codes = new int[21];
        codes[0] = 0;
        codes[1] = ~5 & 0x3ed;
        codes[2] = 0x1c ^ 0x34;
        codes[3] = 120 + 126 - 202 + 132;
        codes[4] = 82 + 137 - 192 + 158 ^ 29 + 40 - -83 + 27;
        codes[5] = 2;
        codes[6] = 0x34 ^ 6;
        codes[7] = 0xbd ^ 0xb2 ^ (0x2b ^ 0x30);
        codes[8] = 1;
        codes[9] = 0x47 ^ 0x6c;
        codes[10] = 3;
        codes[11] = 0x2c ^ 0x79;
        codes[12] = 0x47 ^ 0x4a;
        codes[13] = 192 + 17 - 131 + 144 ^ 2 + 61 - -68 + 11;
        codes[14] = 0x48 ^ 0x4d;
        codes[15] = 0x5b ^ 0x31 ^ (0x32 ^ 0x5c);
        codes[16] = 0xa9 ^ 0x8b ^ (0x81 ^ 0xab);
        codes[17] = (0x1e ^ 0x33) + (71 + 85 - 123 + 120) - (13 + 8 - -109 + 13) + (0x7d ^ 0x14);
        codes[18] = 0x64 ^ 0x7e;
        codes[19] = 0x20 ^ 0x1f ^ (8 ^ 0x14);
        codes[20] = 0x1c ^ 0x44;
    }

    private static void initLabels() {
        labels = new String[codes[14]];
        labels[codes[0]] = StringCipher.toText(new byte[0]);
        labels[codes[8]] = StringCipher.toText(new byte[0]);
        labels[codes[5]] = StringCipher.toText(new byte[0]);
        labels[codes[10]] = StringCipher.toText(new byte[]{});
        labels[codes[15]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void update() {
        if (isNonZero(MainCanvas.keys[codes[5]] ? 1 : 0)) {
            state = codes[0];
            MainCanvas.keys[codes[5]] = codes[0] != 0;
        }
        if (isNonZero(MainCanvas.keys[codes[16]] ? 1 : 0)) {
            state = codes[8];
            MainCanvas.keys[codes[16]] = codes[0] != 0;
        }
        if (isZero(state)) {
            rightBuffer.selected = codes[8] != 0;
            leftBuffer.selected = codes[0] != 0;
            rightCommand = rightBuffer.editCommand;
            rightBuffer.update();
            StringCipher.toText(new byte[0]).length();
            if (-StringCipher.toText(new byte[]{}).length() > 0) {
                return;
            }
        } else {
            rightBuffer.selected = codes[0] != 0;
            leftBuffer.selected = codes[8] != 0;
            rightCommand = leftBuffer.editCommand;
            leftBuffer.update();
        }
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)
                && isNonZero(MainCanvas.pointerPressed ? 1 : 0)
                && isNonZero(MainCanvas.pointerClicked ? 1 : 0)) {
            // a tap on a field gives it the focus
            if (isNonZero(MainCanvas.isPointerIn(rightBuffer.x, rightBuffer.y, rightBuffer.width, rightBuffer.height) ? 1 : 0)) {
                state = codes[0];
            }
            if (isNonZero(MainCanvas.isPointerIn(leftBuffer.x, leftBuffer.y, leftBuffer.width, leftBuffer.height) ? 1 : 0)) {
                state = codes[8];
            }
        }
        if (isNotNull(leftCommand)) {
            leftCommand.x = MainCanvas.width / codes[5] - codes[17];
            leftCommand.y = MainCanvas.height - codes[18];
        }
        if (isNotNull(centerCommand)) {
            centerCommand.x = MainCanvas.width / codes[5] - codes[19];
            centerCommand.y = MainCanvas.height - codes[18];
        }
        if (isNotNull(rightCommand)) {
            rightCommand.x = MainCanvas.width / codes[5] + codes[20];
            rightCommand.y = MainCanvas.height - codes[18];
        }
        super.update();
    }

    static {
        initCodes();
        initLabels();
    }

    @Override
    public final void onKeyEvent(int n) {
        if (isZero(state)) {
            rightBuffer.keyPressed(n);
            StringCipher.toText(new byte[0]).length();
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() >= (0x6b ^ 0x72 ^ (1 ^ 0x1c))) {
                return;
            }
        } else {
            leftBuffer.keyPressed(n);
            StringCipher.toText(new byte[0]).length();
        }
        super.onKeyEvent(n);
    }

    @Override
    public final void handle(int n, Object o) {
    }

    @Override
    public final void paint(ScaledGraphics g) {
        Panels.drawBox(g, count,
                MainCanvas.height - codes[11] - GameScreen.softKeyBarHeight - frameCount * codes[12],
                MainCanvas.width - (count << codes[8]),
                codes[13] + frameCount * codes[12],
                names,
                null);
        BitmapFont.regular.drawString(g, String.valueOf(new StringBuilder(String.valueOf(rightBuffer.label)).append(labels[codes[10]])),
                rightBuffer.x - lastIndex - codes[14], rightBuffer.y + codes[14], codes[0]);
        rightBuffer.paint(g);
        g.setClip(codes[0], codes[0], MainCanvas.width, MainCanvas.height);
        BitmapFont.regular.drawString(g, String.valueOf(new StringBuilder(String.valueOf(leftBuffer.label)).append(labels[codes[15]])),
                leftBuffer.x - lastIndex - codes[14], leftBuffer.y + codes[14], codes[0]);
        leftBuffer.paint(g);
        super.paint(g);
    }
}
