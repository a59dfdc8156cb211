/**
 * Shows a menu screen: a scrolling background, a centred panel with a title plate and a list of
 * named rows, and two command buttons. onShow picks the theme and lays out the panel and buttons
 * from the canvas size, and tick scrolls the background. update moves the highlighted row from
 * keys or pointer, and paint draws it all. The centre command and a tap on the rows both send the
 * same id to handle, which deletes stored records, resets the world and starts a new session. The
 * static block fills the code table before the string table, because the string table's size and
 * slots come from the codes. readValue and saveValue share one record key.
 */
public final class SceneHost extends GameScreen implements TaskListener {
    /**
     * Three-entry table filled by initStrings at slots codes[2], codes[6] and codes[1], that is 0,
     * 1 and 2.
     */
    private static String[] strings;

    /**
     * Integer table for layout sizes, table indexes and key slots, filled once by initConstants in
     * the static block before any instance can read it.
     */
    private static int[] codes;

    private int panelX;
    /**
     * Index of the highlighted row; update flips it between 0 and 1 from keys, or sets it from the
     * pointer's row.
     */
    private int selectedRow = codes[0];
    private int panelWidth;
    private int panelHeight;
    private int panelY;

    @Override
    public final void onShow() {
        Background.height = MainCanvas.height;
        // codes[1] is 2; on that device type theme 0 is forced, otherwise the current theme is
        // kept.
        if (equalsInt(GameWorld.deviceType, codes[1])) {
            GameWorld.selectTheme(codes[2]);
            StringCipher.toText(new byte[0]).length();
            if (((0xb8 ^ 0x89 ^ (0x27 ^ 0x4d)) & (0x6f ^ 0x5a ^ (0xe ^ 0x60)
                    ^ -StringCipher.toText(new byte[]{}).length())) != ((54 + 53 - 89 + 203 ^ 101 + 81 - 85 + 32) & (0x69 ^ 0x1c ^ (0x72 ^ 0x5b)
                    ^ -StringCipher.toText(new byte[]{}).length()))) {
                return;
            }
        } else {
            GameWorld.selectTheme(Theme.current);
        }
        super.onShow();
        // The background cache is dropped on every show, after super.onShow has run.
        if (isNotNull(Background.cache)) {
            Background.cache = null;
        }
        // Pick a random theme for the next visit, avoiding two of the nine slots
        if (!notEqualInt(Theme.current = (byte) (System.currentTimeMillis() % 9L),
                codes[3])
                || equalsInt(Theme.current, codes[4])) {
            // currentTimeMillis % 9 gives a slot from 0 to 8; if it lands on codes[3] or codes[4],
            // codes[5] is used instead.
            Theme.current = (byte) codes[5];
        }
        Background.setVisible(codes[6] != 0);
        Background.scrollX = codes[7];
        panelWidth = codes[8];
        panelHeight = codes[9];
        // On that exact canvas width, or on heights up to codes[11], the alternate panel size
        // replaces the default one.
        if (!notEqualInt(MainCanvas.width, codes[10])
                || lessOrEqual(MainCanvas.height, codes[11])) {
            panelWidth = codes[12];
            panelHeight = codes[13];
        }
        // Centring halves each term on its own with integer division: width 240 and panel 200 give
        // 120 - 100 = 20, and odd values round down separately.
        panelX = MainCanvas.width / codes[1] - panelWidth / codes[1];
        panelY = MainCanvas.height / codes[1] - panelHeight / codes[1];
        // Short screens move the panel up by codes[15].
        if (lessOrEqual(MainCanvas.height, codes[14])) {
            panelY -= codes[15];
        }
        String label;
        // Touch screens label the centre button with strings[0]; other devices use the start
        // label.
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)) {
            label = strings[codes[2]];
            StringCipher.toText(new byte[0]).length();
            if (null != null) {
                return;
            }
        } else {
            label = Constants.startLabel;
        }
        // The centre button sends codes[16] to this screen's handle, which is the id that starts a
        // new session; the right button goes to the Assets instance.
        centerCommand = new SpriteItem(label, this, codes[16], null);
        rightCommand = new SpriteItem(Constants.backLabel, Assets.getInstance(), codes[17], null);
        selectedRow = codes[0];
        // Without touch, the highlight starts on row 0.
        if (isZero(MainCanvas.touchScreen ? 1 : 0)) {
            selectedRow = codes[2];
        }
        // On wide touch screens the two buttons sit side by side near the bottom
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)
                && greaterOrEqual(MainCanvas.width, codes[18])) {
            // Both buttons share one y and sit at fixed offsets left and right of the screen
            // centre.
            centerCommand.x = MainCanvas.width / codes[1] - codes[19];
            rightCommand.x = MainCanvas.width / codes[1] + codes[20];
            centerCommand.y = rightCommand.y = MainCanvas.height - codes[21];
        }
    }

    private static boolean equalsInt(int i, int i1) {
        return i == i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static int readValue() {
        // Reads the int stored under strings[1]; saveValue writes the same key, so the two form a
        // pair.
        return RecordStoreUtil.loadInt(strings[codes[6]]);
    }

    private static void initConstants() {
        // Must run before initStrings, which sizes its array from codes[32] and indexes it with
        // codes[1], [2] and [6].
        codes = new int[35];
        codes[0] = -StringCipher.toText(new byte[]{}).length();
        codes[1] = 2;
        codes[2] = 0;
        codes[3] = 36 + 162 - 96 + 81 ^ 124 + 174 - 222 + 102;
        codes[4] = 34 + 21 - 22 + 95 ^ 132 + 116 - 161 + 47;
        codes[5] = 0x45 ^ 0x41;
        codes[6] = 1;
        codes[7] = 37 + 2 - -61 + 118 ^ 66 + 53 - 76 + 147;
        codes[8] = 106 + 140 - 151 + 75;
        codes[9] = 90 + 112 - 38 + 11;
        codes[10] = 43 + 24 - 19 + 80;
        codes[11] = 72 + 110 - 18 + 44;
        codes[12] = 8 ^ 0x49 ^ (0x62 ^ 0x5d);
        codes[13] = (0x99 ^ 0x9c) + (0x2a ^ 0x1d) - (0x7f ^ 0x76)
                + (0x1c ^ 0x71);
        codes[14] = (0x93 ^ 0x9b) + (0x7e ^ 0x60)
                - -(112 + 61 - 68 + 94) + (0x8b ^ 0x86);
        codes[15] = 118 + 95 - 193 + 182 ^ 23 + 181 - 113 + 101;
        codes[16] = ~0x6006 & 0x63ee;
        codes[17] = ~0x900 & 0x2bb5;
        codes[18] = -(~0x5a4 & 0x3fb6) & (~0x84 & 0x3bd5);
        codes[19] = 0x3a ^ 0x19;
        codes[20] = 0x52 ^ 0x2b ^ (0x11 ^ 0x30);
        codes[21] = 0xd3 ^ 0x9b ^ (3 ^ 0x51);
        codes[22] = 0xb4 ^ 0xb8;
        codes[23] = 0xad ^ 0xaa;
        codes[24] = 38 + 86 - 112 + 117 ^ 17 + 52 - 20 + 102;
        codes[25] = 0x33 ^ 0x2b;
        codes[26] = 0x22 ^ 0x10;
        codes[27] = 157 + 135 - 248 + 141 ^ 65 + 22 - 25 + 111;
        codes[28] = 0x19 ^ 5;
        codes[29] = ~0x2422 & 0x576d6b;
        codes[30] = ~0x5612 & 0xa8feba;
        codes[31] = 0x7f ^ 0x77;
        codes[32] = 3;
        codes[33] = 70 + 40 - 102 + 161 ^ 34 + 110 - 20 + 8;
        codes[34] = 0xe ^ 0x48;
    }

    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    public static void saveValue(int value) {
        RecordStoreUtil.saveInt(strings[codes[6]], value);
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initStrings() {
        strings = new String[codes[32]];
        strings[codes[2]] = StringCipher.toText(new byte[0]);
        strings[codes[6]] = StringCipher.toText(new byte[]{});
        strings[codes[1]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void tick() {
        // Advance the background scroll and wrap it once it passes the screen
        if (greaterThan(Background.scrollX += codes[6],
                MainCanvas.width * codes[32] + codes[7])) {
            Background.scrollX = codes[7];
        }
        super.tick();
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean notEqualInt(int i, int i1) {
        return i != i1;
    }

    @Override
    public final void update() {
        // Any of four key slots flips the highlight: 0 becomes codes[6], which is 1, and any other
        // value becomes 0.
        if (!isZero(MainCanvas.keys[codes[1]] ? 1 : 0)
                || !isZero(MainCanvas.keys[codes[5]] ? 1 : 0)
                || !isZero(MainCanvas.keys[codes[4]] ? 1 : 0)
                || isNonZero(MainCanvas.keys[codes[31]] ? 1 : 0)) {
            int row;
            if (isZero(selectedRow)) {
                row = codes[6];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() >= (0x38 ^ 0x3c)) {
                    return;
                }
            } else {
                row = codes[2];
            }
            selectedRow = row;
        }
        // The hit box starts codes[15] into the panel and codes[33] below its top, covering the
        // row area.
        if (isNonZero(MainCanvas.pointerPressed ? 1 : 0)
                && isNonZero(MainCanvas.isPointerIn(panelX + codes[15],
                        panelY + codes[33],
                        panelWidth - codes[15],
                        codes[34]) ? 1 : 0)) {
            if (isNonZero(MainCanvas.pointerMoved ? 1 : 0)) {
                // The row is the pointer's offset below the first row divided by the row pitch
                // codes[19], which paint uses too. An offset of twice the pitch gives row 2.
                selectedRow = (MainCanvas.pointerY - (panelY + codes[33])) / codes[19];
            }
            // A press inside the rows triggers the same action as the centre button, whether or
            // not the pointer moved.
            handle(codes[16], null);
        }
        super.update();
        // Keys are cleared after super.update, so each press acts in one frame only.
        MainCanvas.clearKeys();
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    @Override
    public final void handle(int id, Object payload) {
        // ~0x3c07 & 0x3fef and ~0x6006 & 0x63ee both equal 1000, so only codes[16] takes the reset
        // branch.
        if (notEqualInt(id, ~0x3c07 & 0x3fef)) {
            StringCipher.toText(new byte[0]).length();
            if (-(0x55 ^ 0x50) >= 0) {
                return;
            }
        } else {
            MainCanvas.dialog = null;
            // Stores are deleted before the world is reset and the new session is shown, so the
            // session starts from empty storage.
            RecordStoreUtil.deleteAllStores();
            GameWorld.resetState();
            // codes[2] is 0, so the new session starts unpaused.
            GameSession.paused = codes[2] != 0;
            GameSession.create().onShow();
            GameWorld.sound.stop();
        }
    }

    @Override
    public final void paint(ScaledGraphics scaledGraphics) {
        int i;
        // The whole canvas is filled with colour 0 before the background and panel are drawn over
        // it.
        scaledGraphics.setColor(codes[2]);
        scaledGraphics.fillRect(codes[2], codes[2], MainCanvas.width,
                MainCanvas.height);
        Background.draw(scaledGraphics);
        Panels.drawPanel(panelX, panelY, panelWidth, panelHeight, scaledGraphics);
        scaledGraphics.setColor(Panels.panelColor);
        // The title plate is the title's width plus codes[24], shifted left by half the title and
        // codes[22]. It is filled, then outlined with the same bounds.
        scaledGraphics.fillRoundRect(MainCanvas.centerX
                - BitmapFont.large.stringWidth(Constants.title) / codes[1] - codes[22],
                panelY + codes[23],
                BitmapFont.large.stringWidth(Constants.title) + codes[24],
                codes[25], codes[4], codes[4]);
        scaledGraphics.setColor(Panels.accentColor);
        scaledGraphics.drawRoundRect(MainCanvas.centerX
                - BitmapFont.large.stringWidth(Constants.title) / codes[1] - codes[22],
                panelY + codes[23],
                BitmapFont.large.stringWidth(Constants.title) + codes[24],
                codes[25], codes[4], codes[4]);
        BitmapFont.large.drawString(scaledGraphics, Constants.title, MainCanvas.centerX,
                panelY + codes[22], codes[1]);
        String[] names = Constants.names;
        int y = panelY + codes[26];
        i = codes[2];
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() < 0) {
            return;
        }
        // Each row is drawn at y + i * codes[19], the pitch update uses to map a tap back to a
        // row.
        for (; !greaterOrEqual(i, names.length); i++) {
            scaledGraphics.setColor(Panels.panelColor);
            scaledGraphics.fillRect(panelX + codes[15], y + i * codes[19],
                    panelWidth - codes[27], codes[28]);
            scaledGraphics.setColor(codes[29]);
            scaledGraphics.drawRect(panelX + codes[15], y + i * codes[19],
                    panelWidth - codes[27], codes[28]);
            // Highlight the selected row
            if (equalsInt(i, selectedRow)) {
                // The selected row is drawn again over its plain box in the accent colour, with
                // its own outline colour.
                scaledGraphics.setColor(Panels.accentColor);
                scaledGraphics.fillRect(panelX + codes[15], y + i * codes[19],
                        panelWidth - codes[27], codes[28]);
                scaledGraphics.setColor(codes[30]);
                scaledGraphics.drawRect(panelX + codes[15], y + i * codes[19],
                        panelWidth - codes[27], codes[28]);
            }
            // Each name is drawn at the panel's horizontal middle, codes[31] below its row top.
            BitmapFont.small.drawString(scaledGraphics, names[i],
                    panelX + panelWidth / codes[1],
                    y + i * codes[19] + codes[31], codes[1]);
        }
        super.paint(scaledGraphics);
        // Buttons are drawn last so they sit on top of the panel and rows.
        Panels.drawButtons(scaledGraphics, leftCommand, centerCommand, rightCommand);
    }

    static {
        initConstants();
        initStrings();
    }
}
