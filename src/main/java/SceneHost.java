public final class SceneHost extends GameScreen implements TaskListener {
    private static String[] strings;

    private static int[] keyBytes;

    private int panelX;
    private int selectedRow = keyBytes[0];
    private int panelWidth;
    private int panelHeight;
    private int panelY;

    @Override
    public final void onShow() {
        Background.height = MainCanvas.height;
        if (equalsInt(GameWorld.deviceType, keyBytes[1])) {
            GameWorld.selectTheme(keyBytes[2]);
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
        if (isNotNull(Background.cache)) {
            Background.cache = null;
        }
        // Pick a random theme for the next visit, avoiding two of the nine slots
        if (!notEqualInt(Theme.current = (byte) (System.currentTimeMillis() % 9L),
                keyBytes[3])
                || equalsInt(Theme.current, keyBytes[4])) {
            Theme.current = (byte) keyBytes[5];
        }
        Background.setVisible(keyBytes[6] != 0);
        Background.scrollX = keyBytes[7];
        panelWidth = keyBytes[8];
        panelHeight = keyBytes[9];
        if (!notEqualInt(MainCanvas.width, keyBytes[10])
                || lessOrEqual(MainCanvas.height, keyBytes[11])) {
            panelWidth = keyBytes[12];
            panelHeight = keyBytes[13];
        }
        panelX = MainCanvas.width / keyBytes[1] - panelWidth / keyBytes[1];
        panelY = MainCanvas.height / keyBytes[1] - panelHeight / keyBytes[1];
        if (lessOrEqual(MainCanvas.height, keyBytes[14])) {
            panelY -= keyBytes[15];
        }
        String label;
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)) {
            label = strings[keyBytes[2]];
            StringCipher.toText(new byte[0]).length();
            if (null != null) {
                return;
            }
        } else {
            label = Constants.startLabel;
        }
        centerCommand = new SpriteItem(label, this, keyBytes[16], null);
        rightCommand = new SpriteItem(Constants.backLabel, Assets.getInstance(), keyBytes[17], null);
        selectedRow = keyBytes[0];
        if (isZero(MainCanvas.touchScreen ? 1 : 0)) {
            selectedRow = keyBytes[2];
        }
        // On wide touch screens the two buttons sit side by side near the bottom
        if (isNonZero(MainCanvas.touchScreen ? 1 : 0)
                && greaterOrEqual(MainCanvas.width, keyBytes[18])) {
            centerCommand.x = MainCanvas.width / keyBytes[1] - keyBytes[19];
            rightCommand.x = MainCanvas.width / keyBytes[1] + keyBytes[20];
            centerCommand.y = rightCommand.y = MainCanvas.height - keyBytes[21];
        }
    }

    private static boolean equalsInt(int i, int i1) {
        return i == i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static int readValue() {
        return RecordStoreUtil.loadInt(strings[keyBytes[6]]);
    }

    private static void initConstants() {
        keyBytes = new int[35];
        keyBytes[0] = -StringCipher.toText(new byte[]{}).length();
        keyBytes[1] = 2;
        keyBytes[2] = 0;
        keyBytes[3] = 36 + 162 - 96 + 81 ^ 124 + 174 - 222 + 102;
        keyBytes[4] = 34 + 21 - 22 + 95 ^ 132 + 116 - 161 + 47;
        keyBytes[5] = 0x45 ^ 0x41;
        keyBytes[6] = 1;
        keyBytes[7] = 37 + 2 - -61 + 118 ^ 66 + 53 - 76 + 147;
        keyBytes[8] = 106 + 140 - 151 + 75;
        keyBytes[9] = 90 + 112 - 38 + 11;
        keyBytes[10] = 43 + 24 - 19 + 80;
        keyBytes[11] = 72 + 110 - 18 + 44;
        keyBytes[12] = 8 ^ 0x49 ^ (0x62 ^ 0x5d);
        keyBytes[13] = (0x99 ^ 0x9c) + (0x2a ^ 0x1d) - (0x7f ^ 0x76)
                + (0x1c ^ 0x71);
        keyBytes[14] = (0x93 ^ 0x9b) + (0x7e ^ 0x60)
                - -(112 + 61 - 68 + 94) + (0x8b ^ 0x86);
        keyBytes[15] = 118 + 95 - 193 + 182 ^ 23 + 181 - 113 + 101;
        keyBytes[16] = ~0x6006 & 0x63ee;
        keyBytes[17] = ~0x900 & 0x2bb5;
        keyBytes[18] = -(~0x5a4 & 0x3fb6) & (~0x84 & 0x3bd5);
        keyBytes[19] = 0x3a ^ 0x19;
        keyBytes[20] = 0x52 ^ 0x2b ^ (0x11 ^ 0x30);
        keyBytes[21] = 0xd3 ^ 0x9b ^ (3 ^ 0x51);
        keyBytes[22] = 0xb4 ^ 0xb8;
        keyBytes[23] = 0xad ^ 0xaa;
        keyBytes[24] = 38 + 86 - 112 + 117 ^ 17 + 52 - 20 + 102;
        keyBytes[25] = 0x33 ^ 0x2b;
        keyBytes[26] = 0x22 ^ 0x10;
        keyBytes[27] = 157 + 135 - 248 + 141 ^ 65 + 22 - 25 + 111;
        keyBytes[28] = 0x19 ^ 5;
        keyBytes[29] = ~0x2422 & 0x576d6b;
        keyBytes[30] = ~0x5612 & 0xa8feba;
        keyBytes[31] = 0x7f ^ 0x77;
        keyBytes[32] = 3;
        keyBytes[33] = 70 + 40 - 102 + 161 ^ 34 + 110 - 20 + 8;
        keyBytes[34] = 0xe ^ 0x48;
    }

    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    public static void saveValue(int value) {
        RecordStoreUtil.saveInt(strings[keyBytes[6]], value);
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
        strings = new String[keyBytes[32]];
        strings[keyBytes[2]] = StringCipher.toText(new byte[0]);
        strings[keyBytes[6]] = StringCipher.toText(new byte[]{});
        strings[keyBytes[1]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void tick() {
        // Advance the background scroll and wrap it once it passes the screen
        if (greaterThan(Background.scrollX += keyBytes[6],
                MainCanvas.width * keyBytes[32] + keyBytes[7])) {
            Background.scrollX = keyBytes[7];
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
        if (!isZero(MainCanvas.keys[keyBytes[1]] ? 1 : 0)
                || !isZero(MainCanvas.keys[keyBytes[5]] ? 1 : 0)
                || !isZero(MainCanvas.keys[keyBytes[4]] ? 1 : 0)
                || isNonZero(MainCanvas.keys[keyBytes[31]] ? 1 : 0)) {
            int row;
            if (isZero(selectedRow)) {
                row = keyBytes[6];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() >= (0x38 ^ 0x3c)) {
                    return;
                }
            } else {
                row = keyBytes[2];
            }
            selectedRow = row;
        }
        if (isNonZero(MainCanvas.pointerPressed ? 1 : 0)
                && isNonZero(MainCanvas.isPointerIn(panelX + keyBytes[15],
                        panelY + keyBytes[33],
                        panelWidth - keyBytes[15],
                        keyBytes[34]) ? 1 : 0)) {
            if (isNonZero(MainCanvas.pointerMoved ? 1 : 0)) {
                selectedRow = (MainCanvas.pointerY - (panelY + keyBytes[33])) / keyBytes[19];
            }
            handle(keyBytes[16], null);
        }
        super.update();
        MainCanvas.clearKeys();
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    @Override
    public final void handle(int id, Object payload) {
        if (notEqualInt(id, ~0x3c07 & 0x3fef)) {
            StringCipher.toText(new byte[0]).length();
            if (-(0x55 ^ 0x50) >= 0) {
                return;
            }
        } else {
            MainCanvas.dialog = null;
            RecordStoreUtil.deleteAllStores();
            GameWorld.resetState();
            GameSession.paused = keyBytes[2] != 0;
            GameSession.create().onShow();
            GameWorld.sound.stop();
        }
    }

    @Override
    public final void paint(ScaledGraphics scaledGraphics) {
        int i;
        scaledGraphics.setColor(keyBytes[2]);
        scaledGraphics.fillRect(keyBytes[2], keyBytes[2], MainCanvas.width,
                MainCanvas.height);
        Background.draw(scaledGraphics);
        Panels.drawPanel(panelX, panelY, panelWidth, panelHeight, scaledGraphics);
        scaledGraphics.setColor(Panels.panelColor);
        scaledGraphics.fillRoundRect(MainCanvas.centerX
                - BitmapFont.large.stringWidth(Constants.title) / keyBytes[1] - keyBytes[22],
                panelY + keyBytes[23],
                BitmapFont.large.stringWidth(Constants.title) + keyBytes[24],
                keyBytes[25], keyBytes[4], keyBytes[4]);
        scaledGraphics.setColor(Panels.accentColor);
        scaledGraphics.drawRoundRect(MainCanvas.centerX
                - BitmapFont.large.stringWidth(Constants.title) / keyBytes[1] - keyBytes[22],
                panelY + keyBytes[23],
                BitmapFont.large.stringWidth(Constants.title) + keyBytes[24],
                keyBytes[25], keyBytes[4], keyBytes[4]);
        BitmapFont.large.drawString(scaledGraphics, Constants.title, MainCanvas.centerX,
                panelY + keyBytes[22], keyBytes[1]);
        String[] names = Constants.names;
        int y = panelY + keyBytes[26];
        i = keyBytes[2];
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() < 0) {
            return;
        }
        for (; !greaterOrEqual(i, names.length); i++) {
            scaledGraphics.setColor(Panels.panelColor);
            scaledGraphics.fillRect(panelX + keyBytes[15], y + i * keyBytes[19],
                    panelWidth - keyBytes[27], keyBytes[28]);
            scaledGraphics.setColor(keyBytes[29]);
            scaledGraphics.drawRect(panelX + keyBytes[15], y + i * keyBytes[19],
                    panelWidth - keyBytes[27], keyBytes[28]);
            // Highlight the selected row
            if (equalsInt(i, selectedRow)) {
                scaledGraphics.setColor(Panels.accentColor);
                scaledGraphics.fillRect(panelX + keyBytes[15], y + i * keyBytes[19],
                        panelWidth - keyBytes[27], keyBytes[28]);
                scaledGraphics.setColor(keyBytes[30]);
                scaledGraphics.drawRect(panelX + keyBytes[15], y + i * keyBytes[19],
                        panelWidth - keyBytes[27], keyBytes[28]);
            }
            BitmapFont.small.drawString(scaledGraphics, names[i],
                    panelX + panelWidth / keyBytes[1],
                    y + i * keyBytes[19] + keyBytes[31], keyBytes[1]);
        }
        super.paint(scaledGraphics);
        Panels.drawButtons(scaledGraphics, leftCommand, centerCommand, rightCommand);
    }

    static {
        initConstants();
        initStrings();
    }
}
