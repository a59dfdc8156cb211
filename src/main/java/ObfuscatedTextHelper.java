/**
 * A two-field input dialog that stacks two StringTable fields under a wrapped message box. show
 * sets the field titles and maximum lengths, wraps the message to a width that depends on margin,
 * and installs the object as MainCanvas.dialog. layoutFields sets that margin and places both
 * fields from the wider label width and the screen size. Each update moves focus between the
 * fields by key or tap, updates only the focused field and places the soft-key commands around the
 * screen centre. onKeyEvent sends keys to the focused field, and paint draws the box, then each
 * label with its field.
 */
public final class ObfuscatedTextHelper extends GameScreen implements TaskListener {
    /**
     * Shared constant table, filled once by the static initializer before labels; known plain
     * entries are codes[0]=0, codes[8]=1, codes[5]=2 and codes[10]=3.
     */
    private static int[] codes;
    /**
     * focus 0 means firstField is active and 1 means secondField; labelWidth holds the wider of
     * the two label widths.
     */
    private int margin, labelWidth, focus;
    public StringTable secondField;
    private String[] lines;
    public StringTable firstField;
    private static String[] labels;
    /**
     * Count of wrapped message lines, which paint uses to size the box.
     */
    private int lineCount;

    public ObfuscatedTextHelper() {
        // the created item is not kept
        new SpriteItem(labels[codes[0]], codes[1], null);
        // Both fields get their position and size later, in layoutFields.
        firstField = new StringTable();
        secondField = new StringTable();
    }

    // lays out both input fields
    public final void layoutFields(String firstLabel, String secondLabel) {
        int width;
        // The wider label's width is used so both fields start at the same x; on a tie the else
        // branch measures secondLabel, which gives the same width.
        if (isGreater(BitmapFont.regular.stringWidth(firstLabel), BitmapFont.regular.stringWidth(secondLabel))) {
            width = BitmapFont.regular.stringWidth(firstLabel);
            StringCipher.toText(new byte[0]).length();
            if (-StringCipher.toText(new byte[]{}).length() > -StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        } else {
            width = BitmapFont.regular.stringWidth(secondLabel);
        }
        labelWidth = width;
        // Focus is reset to the first field on every layout.
        margin = codes[2];
        focus = codes[0];
        // Screens no wider than codes[3] use the codes[4] margin instead.
        if (isLessOrEqual(MainCanvas.width, codes[3])) {
            margin = codes[4];
        }
        firstField.x = margin + labelWidth + codes[4];
        // The first field sits two line heights (codes[5]=2) above the bottom and the second one
        // line height, so the second lies below the first.
        firstField.y = MainCanvas.height - codes[5] * GameScreen.lineHeight - codes[6];
        // Width is the screen width minus two margins, the label width and codes[7], so both
        // fields end at the same right edge.
        firstField.width = MainCanvas.width - codes[5] * margin - labelWidth - codes[7];
        firstField.height = GameScreen.lineHeight + codes[5];
        // The first field starts selected and supplies the right command, matching focus 0.
        firstField.selected = codes[8] != 0;
        firstField.label = firstLabel;
        secondField.x = margin + labelWidth + codes[4];
        secondField.y = MainCanvas.height - GameScreen.lineHeight - codes[9];
        secondField.width = MainCanvas.width - codes[5] * margin - labelWidth - codes[7];
        secondField.height = GameScreen.lineHeight + codes[5];
        secondField.label = secondLabel;
        rightCommand = firstField.editCommand;
    }

    public final void show(String text, SpriteItem left, SpriteItem center, int firstMaxLength, int secondMaxLength) {
        // Titles come from labels[1] and labels[2].
        firstField.title = labels[codes[8]];
        firstField.setMaxLength(firstMaxLength);
        secondField.title = labels[codes[5]];
        secondField.setMaxLength(secondMaxLength);
        // Wrap width is the screen width minus three margins (codes[10]=3). With a width of 240
        // and a margin of m, the text wraps at 240-3m.
        lines = BitmapFont.regular.wrapText(text, MainCanvas.width - margin * codes[10]);
        // lineCount comes from a second wrap through wrapToList, not from lines.length.
        lineCount = BitmapFont.regular.wrapToList(text, MainCanvas.width - margin * codes[10]).size();
        leftCommand = left;
        centerCommand = center;
        MainCanvas.dialog = this;
    }

    /**
     * Plain comparison helpers that the conditions below use.
     */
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
        // Slot 0 feeds the constructor, slots 1 and 2 give the field titles, and slots 3 and
        // codes[15] are appended to the field labels in paint.
        labels = new String[codes[14]];
        labels[codes[0]] = StringCipher.toText(new byte[0]);
        labels[codes[8]] = StringCipher.toText(new byte[0]);
        labels[codes[5]] = StringCipher.toText(new byte[0]);
        labels[codes[10]] = StringCipher.toText(new byte[]{});
        labels[codes[15]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void update() {
        // Key slot 2 selects the first field and key slot codes[16] the second. Each key is
        // cleared to false so that one press acts only once.
        if (isNonZero(MainCanvas.keys[codes[5]] ? 1 : 0)) {
            focus = codes[0];
            MainCanvas.keys[codes[5]] = codes[0] != 0;
        }
        if (isNonZero(MainCanvas.keys[codes[16]] ? 1 : 0)) {
            focus = codes[8];
            MainCanvas.keys[codes[16]] = codes[0] != 0;
        }
        // Selected flags and the right command follow focus every frame, and only the focused
        // field is updated.
        if (isZero(focus)) {
            firstField.selected = codes[8] != 0;
            secondField.selected = codes[0] != 0;
            rightCommand = firstField.editCommand;
            firstField.update();
            StringCipher.toText(new byte[0]).length();
            if (-StringCipher.toText(new byte[]{}).length() > 0) {
                return;
            }
        } else {
            firstField.selected = codes[0] != 0;
            secondField.selected = codes[8] != 0;
            rightCommand = secondField.editCommand;
            secondField.update();
        }
        // The tap is checked after the field update, so focus changed by a tap takes effect on the
        // next frame.
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)
                && isNonZero(MainCanvas.pointerPressed ? 1 : 0)
                && isNonZero(MainCanvas.pointerClicked ? 1 : 0)) {
            // a tap on a field gives it the focus
            if (isNonZero(MainCanvas.isPointerIn(firstField.x, firstField.y, firstField.width, firstField.height) ? 1 : 0)) {
                focus = codes[0];
            }
            // If the pointer lies inside both fields, the second check wins.
            if (isNonZero(MainCanvas.isPointerIn(secondField.x, secondField.y, secondField.width, secondField.height) ? 1 : 0)) {
                focus = codes[8];
            }
        }
        if (isNotNull(leftCommand)) {
            // Commands are placed relative to the screen centre (width/2): left and centre are
            // shifted left, right is shifted right, and all share one y.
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
        // initCodes must run first, because the size of labels and its indexes come from codes.
        initCodes();
        initLabels();
    }

    @Override
    public final void onKeyEvent(int keyCode) {
        // Only the focused field receives the key, and super.onKeyEvent runs afterwards.
        if (isZero(focus)) {
            firstField.keyPressed(keyCode);
            StringCipher.toText(new byte[0]).length();
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() >= (0x6b ^ 0x72 ^ (1 ^ 0x1c))) {
                return;
            }
        } else {
            secondField.keyPressed(keyCode);
            StringCipher.toText(new byte[0]).length();
        }
        super.onKeyEvent(keyCode);
    }

    @Override
    public final void handle(int code, Object payload) {
    }

    @Override
    public final void paint(ScaledGraphics g) {
        // Each wrapped line adds codes[12] to the box height and raises its top by the same
        // amount, so the bottom stays above the soft-key bar. The width is the screen width minus
        // margin<<1, which is two margins. For 3 lines the height is codes[13]+3*codes[12].
        Panels.drawBox(g, margin,
                MainCanvas.height - codes[11] - GameScreen.softKeyBarHeight - lineCount * codes[12],
                MainCanvas.width - (margin << codes[8]),
                codes[13] + lineCount * codes[12],
                lines,
                null);
        // The label is drawn to the left of its field, starting labelWidth plus codes[14] before
        // field.x.
        BitmapFont.regular.drawString(g, String.valueOf(new StringBuilder(String.valueOf(firstField.label)).append(labels[codes[10]])),
                firstField.x - labelWidth - codes[14], firstField.y + codes[14], codes[0]);
        firstField.paint(g);
        // The clip is reset to the whole screen between the two fields, so the second label does
        // not depend on the clip that firstField.paint left.
        g.setClip(codes[0], codes[0], MainCanvas.width, MainCanvas.height);
        BitmapFont.regular.drawString(g, String.valueOf(new StringBuilder(String.valueOf(secondField.label)).append(labels[codes[15]])),
                secondField.x - labelWidth - codes[14], secondField.y + codes[14], codes[0]);
        secondField.paint(g);
        super.paint(g);
    }
}
