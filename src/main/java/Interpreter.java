/**
 * A registration form screen: it builds one text field per label, lays them out in rows inside a
 * centred panel, and lets the user move between them with two navigation keys, pointer presses or
 * the scroll list. The constructor fills labels and default texts from the static texts table and
 * selects only the first field. update and tick keep selectedIndex and the per-field selected
 * flags in step, and onKeyEvent feeds typed keys to the selected field. When handle receives id 1
 * it sends seven field texts through PacketSender and restarts the background. The static
 * constants table must be built before texts, which the static block ensures.
 */
public final class Interpreter extends GameScreen implements TaskListener {
    /**
     * Holds the most recently constructed screen, assigned near the end of the constructor.
     */
    public static Interpreter instance;
    private int panelHeight;
    /**
     * Sized by constants[0]; each slot is filled in the constructor, so no slot is null once
     * construction ends.
     */
    private StringTable[] controls = new StringTable[Interpreter.constants[0]];
    /**
     * Laid out and drawn in paint, polled for row picks in tick, and scrolled to the selected row
     * in update.
     */
    public BlockTransform2 scrollList;
    /**
     * Runs from 0 up to and including labels.length, so it has one stop past the last field index;
     * any value not below controls.length highlights no field, and -1 from the scroll list clears
     * every field.
     */
    private int selectedIndex;
    private int fieldWidth;
    private int panelY;
    private int panelWidth;
    private int panelX;
    private int fieldX;
    /**
     * Static table filled once by initTables; the constructor reads labels and default texts from
     * it by index.
     */
    private static String[] texts;
    private String[] defaultTexts;
    private String[] labels;
    /**
     * Index and size table built by initConstants; every other static and instance initialiser
     * reads it, so it must exist first.
     */
    private static int[] constants;
    
    static {
        // initConstants must run before initTables, because the texts array size and its indices
        // come from constants.
        initConstants();
        initTables();
    }
    
    public Interpreter() {
        super();
        // Each label takes the texts entry with the same index as its own slot.
        final String[] labels = new String[Interpreter.constants[1]];
        labels[Interpreter.constants[2]] = Interpreter.texts[Interpreter.constants[2]];
        labels[Interpreter.constants[3]] = Interpreter.texts[Interpreter.constants[3]];
        labels[Interpreter.constants[4]] = Interpreter.texts[Interpreter.constants[4]];
        labels[Interpreter.constants[5]] = Interpreter.texts[Interpreter.constants[5]];
        labels[Interpreter.constants[6]] = Interpreter.texts[Interpreter.constants[6]];
        labels[Interpreter.constants[7]] = Interpreter.texts[Interpreter.constants[7]];
        labels[Interpreter.constants[8]] = Interpreter.texts[Interpreter.constants[8]];
        labels[Interpreter.constants[0]] = Interpreter.texts[Interpreter.constants[0]];
        this.labels = labels;
        // The default for each field comes from a second group of texts entries, not from the
        // label entries.
        final String[] defaultTexts = new String[Interpreter.constants[1]];
        defaultTexts[Interpreter.constants[2]] = Interpreter.texts[Interpreter.constants[1]];
        defaultTexts[Interpreter.constants[3]] = Interpreter.texts[Interpreter.constants[9]];
        defaultTexts[Interpreter.constants[4]] = Interpreter.texts[Interpreter.constants[10]];
        defaultTexts[Interpreter.constants[5]] = Interpreter.texts[Interpreter.constants[11]];
        defaultTexts[Interpreter.constants[6]] = Interpreter.texts[Interpreter.constants[12]];
        defaultTexts[Interpreter.constants[7]] = Interpreter.texts[Interpreter.constants[13]];
        defaultTexts[Interpreter.constants[8]] = Interpreter.texts[Interpreter.constants[14]];
        defaultTexts[Interpreter.constants[0]] = Interpreter.texts[Interpreter.constants[15]];
        this.defaultTexts = defaultTexts;
        this.scrollList = new BlockTransform2();
        Interpreter.instance = this;
        // The panel is centred on MainCanvas.centerX and sized from the screen height; fields are
        // narrower by constants[18] and centred by halving their width, so a field width of 200
        // would give fieldX = centerX - 100.
        this.panelX = MainCanvas.centerX - Interpreter.constants[16];
        this.panelY = Interpreter.constants[10];
        this.panelWidth = Interpreter.constants[17];
        this.panelHeight = MainCanvas.height - Interpreter.constants[18];
        this.fieldWidth = this.panelWidth - Interpreter.constants[18];
        this.fieldX = MainCanvas.centerX - this.fieldWidth / Interpreter.constants[4];
        int n = Interpreter.constants[2];
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() == (51 + 74 - 100 + 146 ^ 126 + 84 - 49 + 14)) {
            throw null;
        }
        // Each field's y is (n + 1) rows of constants[19], so field 0 sits one row down; paint
        // draws its label just above it at the same row offset.
        for (; !isGreaterOrEqual(n, this.controls.length); ++n) {
            this.controls[n] = new StringTable();
            this.controls[n].title = this.labels[n];
            this.controls[n].x = this.fieldX;
            this.controls[n].y = (n + Interpreter.constants[3]) * Interpreter.constants[19];
            this.controls[n].width = this.fieldWidth;
            // One text line plus 2 pixels tall; every field starts deselected with input mode 3
            // and its default text.
            this.controls[n].height = GameScreen.lineHeight + Interpreter.constants[4];
            this.controls[n].selected = (Interpreter.constants[2] != 0);
            this.controls[n].setInputMode(Interpreter.constants[5]);
            this.controls[n].setText(this.defaultTexts[n]);
            // Only the first field starts selected, so typing goes there before any navigation.
            if (isZero(n)) {
                this.controls[n].selected = (Interpreter.constants[3] != 0);
            }
        }
        // The id argument 1 matches the value handle checks before submitting the form.
        this.centerCommand = new SpriteItem(Constants.menuTitle, this, Interpreter.constants[3], null);
    }
    
    /**
     * Fills the first eight texts slots with labels and the next eight with default field texts,
     * in the index order the constructor reads.
     */
    private static void initTables() {
        (Interpreter.texts = new String[Interpreter.constants[22]])[Interpreter.constants[2]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[3]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[4]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[5]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[6]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[7]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[8]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[0]] = StringCipher.toText(new byte[]{});
        Interpreter.texts[Interpreter.constants[1]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[9]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[10]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[11]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[12]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[13]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[14]] = StringCipher.toText(new byte[0]);
        Interpreter.texts[Interpreter.constants[15]] = StringCipher.toText(new byte[0]);
    }
    
    /**
     * Entries 2 to 5 hold 0 to 3 and entry 20 holds -1; the rest serve as sizes, offsets and
     * indices for the other methods.
     */
    private static void initConstants() {
        (Interpreter.constants = new int[23])[0] = 115 + 91 - 188 + 160 ^ 158 + 172 - 223 + 74;
        Interpreter.constants[1] = 0x93 ^ 0x9b;
        Interpreter.constants[2] = 0;
        Interpreter.constants[3] = 1;
        Interpreter.constants[4] = 2;
        Interpreter.constants[5] = 3;
        Interpreter.constants[6] = 157 + 26 - 172 + 154 ^ 77 + 18 - -66 + 0;
        Interpreter.constants[7] = 0x10 ^ 0x15;
        Interpreter.constants[8] = 0xd ^ 0x41 ^ (0xff ^ 0xb5);
        Interpreter.constants[9] = 0x21 ^ 0x28;
        Interpreter.constants[10] = 0x34 ^ 0x3e;
        Interpreter.constants[11] = 0xaa ^ 0x98 ^ (0x75 ^ 0x4c);
        Interpreter.constants[12] = 0x5c ^ 0x50;
        Interpreter.constants[13] = 0x8e ^ 0x91 ^ (0x7e ^ 0x6c);
        Interpreter.constants[14] = 122 + 59 - 164 + 124 ^ 25 + 65 - 47 + 88;
        Interpreter.constants[15] = 0x51 ^ 0x5e;
        Interpreter.constants[16] = 157 + 62 - 93 + 111 ^ 121 + 130 - 246 + 132;
        Interpreter.constants[17] = 153 + 19 - -1 + 20 + (39 + 113 - 31 + 7) - (~0x10a7 & 0x11b7) + (19 + 129 - 135 + 138);
        Interpreter.constants[18] = 113 + 32 - -2 + 7 ^ 20 + 172 - 148 + 134;
        Interpreter.constants[19] = (0xce ^ 0x8e) & ~(0x78 ^ 0x38) ^ (0x9f ^ 0xad);
        Interpreter.constants[20] = -1;
        Interpreter.constants[21] = 0x59 ^ 0x68 ^ (0x89 ^ 0xa1);
        Interpreter.constants[22] = 22 + 61 - 66 + 161 ^ 40 + 29 - -27 + 66;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    @Override
    public final void onShow() {
        super.onShow();
        // Resets the scroll list each time the screen is shown.
        this.scrollList.reset();
    }
    
    @Override
    public final void onKeyEvent(final int keyCode) {
        super.onKeyEvent(keyCode);
        final StringTable[] controls;
        // Keys go only to fields whose selected flag is set; the shown code keeps at most one set
        // at a time.
        final int length = (controls = this.controls).length;
        int i = Interpreter.constants[2];
        StringCipher.toText(new byte[0]).length();
        if (null != null) {
            return;
        }
        for (; !isGreaterOrEqual(i, length); ++i) {
            final StringTable control = controls[i];
            if (isNonZero(control.selected ? 1 : 0)) {
                control.keyPressed(keyCode);
                StringCipher.toText(new byte[0]).length();
            }
        }
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    @Override
    public final void handle(final int id, final Object payload) {
        // Any id other than 1 does nothing.
        if (isNotEqual(id, 1)) {
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() < StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        }
        else {
            // Fields are sent in index order, first to seventh, with their current text, which is
            // the default if untouched.
            PacketSender.getInstance().sendRegistration(this.controls[Interpreter.constants[2]].getText(), this.controls[Interpreter.constants[3]].getText(), this.controls[Interpreter.constants[4]].getText(), this.controls[Interpreter.constants[5]].getText(), this.controls[Interpreter.constants[6]].getText(), this.controls[Interpreter.constants[7]].getText(), this.controls[Interpreter.constants[8]].getText());
            // After sending, the background restarts and Background.active is cleared.
            Background.getInstance().restart();
            Background.active = (Interpreter.constants[2] != 0);
        }
    }
    
    @Override
    public final void update() {
        // keys[2] steps back one row; going below 0 wraps to labels.length, the extra stop with no
        // field selected.
        if (isNonZero(MainCanvas.keys[Interpreter.constants[4]] ? 1 : 0)) {
            this.selectedIndex -= Interpreter.constants[3];
            if (isNegative(this.selectedIndex)) {
                this.selectedIndex = this.labels.length;
            }
            // Scrolls so the selected row's top, its index times the row height, comes into view.
            this.scrollList.scrollTo(this.selectedIndex * this.scrollList.rowHeight);
            StringCipher.toText(new byte[0]).length();
            if ((0xdc ^ 0xa4 ^ (0xfa ^ 0x86)) == 0) {
                return;
            }
        }
        else if (isNonZero(MainCanvas.keys[Interpreter.constants[1]] ? 1 : 0)) {
            this.selectedIndex += Interpreter.constants[3];
            if (isGreaterThan(this.selectedIndex, this.labels.length)) {
                this.selectedIndex = Interpreter.constants[2];
            }
            this.scrollList.scrollTo(this.selectedIndex * this.scrollList.rowHeight);
        }
        // After either navigation key, keys are cleared so one press moves one row, then the
        // selection flags are rebuilt from selectedIndex.
        if (!isZero(MainCanvas.keys[Interpreter.constants[4]] ? 1 : 0) || isNonZero(MainCanvas.keys[Interpreter.constants[1]] ? 1 : 0)) {
            MainCanvas.clearKeys();
            int i = Interpreter.constants[2];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() < 0) {
                return;
            }
            for (; !isGreaterOrEqual(i, this.controls.length); ++i) {
                this.controls[i].selected = (Interpreter.constants[2] != 0);
            }
            // The bounds check stops selectedIndex values at or past the last field from indexing
            // out of the array.
            if (isLess(this.selectedIndex, this.controls.length)) {
                this.controls[this.selectedIndex].selected = (Interpreter.constants[3] != 0);
            }
            this.scrollList.scrollTo(this.selectedIndex * this.scrollList.rowHeight);
        }
        // A press inside the panel picks the last field whose rectangle holds the pointer; only
        // selectedIndex changes here, not the selected flags.
        if (isNonZero(MainCanvas.isPointerIn(this.panelX, this.panelY, this.panelWidth, this.panelHeight) ? 1 : 0) && isNonZero(MainCanvas.pointerPressed ? 1 : 0)) {
            int j = Interpreter.constants[2];
            StringCipher.toText(new byte[0]).length();
            if (null != null) {
                return;
            }
            for (; !isGreaterOrEqual(j, this.controls.length); ++j) {
                if (isNonZero(MainCanvas.isPointerIn(this.controls[j].x, this.controls[j].y, this.controls[j].width, this.controls[j].height) ? 1 : 0)) {
                    this.selectedIndex = j;
                }
            }
        }
        super.update();
        // Keys are cleared again after the base update so unhandled presses do not carry into the
        // next frame.
        MainCanvas.clearKeys();
    }
    
    @Override
    public final void tick() {
        super.tick();
        // Wrap the background scroll offset once it passes three screen widths
        if (isGreaterThan(Background.scrollX += Interpreter.constants[3], MainCanvas.width * Interpreter.constants[5] + Interpreter.constants[16])) {
            // The reset value is the same offset added to the limit, so the scroll restarts at
            // that offset.
            Background.scrollX = Interpreter.constants[16];
        }
        int i = Interpreter.constants[2];
        StringCipher.toText(new byte[0]).length();
        if (false) {
            return;
        }
        // Every field updates each tick whether or not it is selected.
        for (; !isGreaterOrEqual(i, this.controls.length); ++i) {
            this.controls[i].update();
        }
        new PickResult();
        PickResult result;
        // A changed or released pick moves the selection to that row; the byte cast keeps only the
        // low eight bits of the row index.
        if (!isZero((result = this.scrollList.poll()).changed ? 1 : 0) || isNonZero(result.released ? 1 : 0)) {
            this.selectedIndex = (byte) result.index;
        }
        // Clears the pick state so the next tick's poll reports only new input.
        this.scrollList.clear();
        StringCipher.toText(new byte[0]).length();
        // An index of -1 deselects every field.
        if (isEqual(this.selectedIndex, Interpreter.constants[20])) {
            int j = Interpreter.constants[2];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() > StringCipher.toText(new byte[]{}).length()) {
                return;
            }
            for (; !isGreaterOrEqual(j, this.controls.length); ++j) {
                this.controls[j].selected = (Interpreter.constants[2] != 0);
            }
            return;
        }
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    @Override
    public final void paint(final ScaledGraphics scaledGraphics) {
        // Fills the whole screen with colour 0 before drawing the background, panel and title, so
        // nothing from the previous frame shows.
        scaledGraphics.setColor(Interpreter.constants[2]);
        scaledGraphics.fillRect(Interpreter.constants[2], Interpreter.constants[2], MainCanvas.width, MainCanvas.height);
        Background.draw(scaledGraphics);
        Panels.drawPanel(this.panelX, this.panelY, this.panelWidth, this.panelHeight, scaledGraphics);
        BitmapFont.large.drawString(scaledGraphics, Constants.menuTitle, MainCanvas.centerX, this.panelY + Interpreter.constants[10], Interpreter.constants[4]);
        // The list gets one row of constants[19] height per label, in the panel area below the
        // title offset constants[21]; transform uses the same rectangle so later drawing follows
        // the scroll.
        this.scrollList.layout(this.labels.length, Interpreter.constants[19], this.panelX, this.panelY + Interpreter.constants[21], this.panelWidth, this.panelHeight - Interpreter.constants[21], Interpreter.constants[3] != 0, Interpreter.constants[2]);
        this.scrollList.transform(scaledGraphics, this.panelX, this.panelY + Interpreter.constants[21], this.panelWidth, this.panelHeight - Interpreter.constants[21]);
        int i = Interpreter.constants[2];
        StringCipher.toText(new byte[0]).length();
        if (false) {
            return;
        }
        for (; !isGreaterOrEqual(i, this.labels.length); ++i) {
            if (isNotEqual(i, this.labels.length - Interpreter.constants[3])) {
                // Labels are centred and drawn constants[13] above their field's row; only the
                // last label uses the accent font.
                BitmapFont.regular.drawString(scaledGraphics, this.labels[i], MainCanvas.centerX, (i + Interpreter.constants[3]) * Interpreter.constants[19] - Interpreter.constants[13], Interpreter.constants[4]);
                StringCipher.toText(new byte[0]).length();
                if ((StringCipher.toText(new byte[]{}).length() ^ (0x4b ^ 0x4c)) < -StringCipher.toText(new byte[]{}).length()) {
                    return;
                }
            }
            else {
                BitmapFont.accent.drawString(scaledGraphics, this.labels[i], MainCanvas.centerX, (i + Interpreter.constants[3]) * Interpreter.constants[19] - Interpreter.constants[13], Interpreter.constants[4]);
            }
        }
        int j = Interpreter.constants[2];
        StringCipher.toText(new byte[0]).length();
        if (((0xe ^ 0x55) & ~(0x3f ^ 0x64)) != 0) {
            return;
        }
        // Fields are painted after the labels so they sit on top, and the base paint runs last.
        for (; !isGreaterOrEqual(j, this.controls.length); ++j) {
            this.controls[j].paint(scaledGraphics);
        }
        super.paint(scaledGraphics);
    }
}
