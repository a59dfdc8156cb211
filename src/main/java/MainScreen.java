/*
 * Runs a singleton menu screen where the user edits a name, steps through a list of entries
 * (choice) and their options (option), sees a three-layer sprite preview of the current pair, and
 * sends the result. Nearly every size, offset, key index and command id is read from codeTable, so
 * the static block fills it before anything else runs. update moves the focus (cursor) among three
 * rows and wraps choice and option at the ends of the MenuText arrays. The four command items fire
 * ids 0x1f40 to 0x1f43, which handle maps to sending, toggling the connection, stepping choice
 * back and advancing option. paint draws the panel, the sprite layers, then arrows or boxed text
 * when MainCanvas.altLayout is set, and plain buttons otherwise.
 */
import javax.microedition.lcdui.Graphics;

public final class MainScreen extends GameScreen implements TaskListener
{
    /**
     * Constant table filled by initTables; for example entries 0, 1, 2, 4 and 7 hold 2, 0, 4, 1
     * and 3, which serve as indexes, divisors and loop bounds throughout.
     */
    private static int[] codeTable;
    /**
     * Name entry shown as row 0; handle sends its text with the selection.
     */
    private static StringTable nameField;
    private static MainScreen instance;
    private static int flags;
    private static int[] widths;
    private static int[] heights;
    /**
     * Current entry: indexes MenuText.titles and picks the row in frontSetIds, backSetIds and
     * middleSetIds, so it must stay below 2 for those tables.
     */
    private static int choice;
    private static String[] texts;
    /**
     * Two rows of four sprite-set ids, indexed [choice][option]; the front layer and the sent id
     * both come from here.
     */
    private static int[][] frontSetIds;
    private SpriteItem iconSprite;
    private SpriteItem titleSprite;
  private SpriteItem choiceButton;
  private SpriteItem optionButton;
  /**
   * Set equal to cursor by handle and to Counters.base % 4 by onShow.
   */
  private static int count;
  private static int[] commandHandler;
  /**
   * Focused row: 0 is the name field, 1 the choice row, 2 the option row; the alternate layout
   * draws arrows beside it.
   */
  private static int cursor;
  private static int[] frameCount;
    private boolean nameSelected;

    /** Selected option */
    private static int option;
    private SpriteItem layer;
    private SpriteItem buffer;
    private static int[] middleSetIds;
    /**
     * Only index 0 is assigned in the static block, so entry 1 keeps its default of 0.
     */
    private static int[] backSetIds;
   private SpriteItem spriteLayer;
    private static int  total;

    // Builds the static lookup tables from the constant table
    static {
        // initTables must run first, since initStrings and every lookup below read codeTable.
        initTables();
        initStrings();
        // With codeTable[0]=2, codeTable[2]=4 and indexes 0,1,2,3 from entries 1,4,0,7, this
        // builds a 2 by 4 table; for example firstRow[1] takes codeTable[5], which is 18^8 = 26.
        int[][] table = new int[MainScreen.codeTable[0]][];
        int firstIndex = MainScreen.codeTable[1];
        int[] firstRow = new int[MainScreen.codeTable[2]];
        firstRow[MainScreen.codeTable[1]] = MainScreen.codeTable[3];
        firstRow[MainScreen.codeTable[4]] = MainScreen.codeTable[5];
        firstRow[MainScreen.codeTable[0]] = MainScreen.codeTable[6];
        firstRow[MainScreen.codeTable[7]] = MainScreen.codeTable[8];
        table[firstIndex] = firstRow;
        int secondIndex = MainScreen.codeTable[4];
        int[] secondRow = new int[MainScreen.codeTable[2]];
        secondRow[MainScreen.codeTable[1]] = MainScreen.codeTable[0];
        secondRow[MainScreen.codeTable[4]] = MainScreen.codeTable[9];
        secondRow[MainScreen.codeTable[0]] = MainScreen.codeTable[10];
        secondRow[MainScreen.codeTable[7]] = MainScreen.codeTable[11];
        table[secondIndex] = secondRow;
        frontSetIds = table;
        int[] backIds = new int[MainScreen.codeTable[0]];
        backIds[MainScreen.codeTable[1]] = MainScreen.codeTable[12];
        backSetIds = backIds;
        int[] middleIds = new int[MainScreen.codeTable[0]];
        middleIds[MainScreen.codeTable[1]] = MainScreen.codeTable[13];
        middleIds[MainScreen.codeTable[4]] = MainScreen.codeTable[4];
        middleSetIds = middleIds;
    }

  public MainScreen() {
    // Screens up to 128 wide get a 128 by 120 layout at the top; wider ones get 170 by 190,
    // centred. For width 176 that gives x = (176 - 170) / 2 = 3.
    if (checkSize(MainCanvas.width,
        codeTable[14])) {
      Layout.setSize(codeTable[14], codeTable[15]);
      Layout.x = (MainCanvas.width - codeTable[14])
          / codeTable[0];
      Layout.y = codeTable[1];
      StringCipher.toText(new byte[0])
          .length();
      if (StringCipher.toText(new byte[]{}).length() == (3 ^ 7)) {
        throw null;
      }
    } else {
      Layout.setSize(codeTable[16],
          codeTable[17]);
      Layout.x = (MainCanvas.width - codeTable[16])
          / codeTable[0];
      Layout.y = (MainCanvas.height - codeTable[18])
          / codeTable[0];
    }
    choice = codeTable[4];
    (nameField = new StringTable()).text = Constants.title;
    nameField.width = codeTable[19];
    // This value is replaced straight away by the centring below.
    nameField.x = Layout.x
      + codeTable[20];
    // center the name field horizontally within the layout
    nameField.x = Layout.x
        + Layout.width
        / codeTable[0]
        - nameField.width
        / codeTable[0];
    nameField.y = Layout.y
        + codeTable[21];
    if (checkSize(MainCanvas.width,
        codeTable[14])) {
      // On narrow screens the width drops to 60 after x was centred for 100; paint recomputes x
      // from the current width each frame.
      nameField.width = codeTable[22];
    }
    nameField.maxLength = codeTable[5];
    // codeTable[4] is 1, so the field starts selected.
    nameField.selected = codeTable[4] != 0;
    nameField.setInputMode(codeTable[1]);
    choice = codeTable[4];
    count = codeTable[1];
    // The id from codeTable[23] works out to 0x1f40, the code handle answers by sending the
    // selection.
    leftCommand = new SpriteItem(Constants.headerLabel,
        this,
        codeTable[23], null);
    // codeTable[24] is 0x1f41, which handle uses to start or close the connection.
    centerCommand = new SpriteItem(Constants.footerLabel,
        this,
        codeTable[24], null);
    // Id 0x1f42 steps choice back in handle; the button is centred and placed 70 + 30 = 100 below
    // Layout.y.
    choiceButton = new SpriteItem(texts[codeTable[1]],
        this,
        codeTable[25],
        null,
        Layout.x
        + Layout.width
        / codeTable[0] - GameScreen.itemWidth
        / codeTable[0],
        Layout.y
        + codeTable[26]
        + codeTable[27]);
    // Id 0x1f43 advances option in handle; placed 70 + 70 = 140 below Layout.y, 40 under the
    // choice button.
    optionButton = new SpriteItem(texts[codeTable[4]],
        this,
        codeTable[28],
        null,
        Layout.x
        + Layout.width
        / codeTable[0] - GameScreen.itemWidth
        / codeTable[0],
        Layout.y
        + codeTable[26]
        + codeTable[26]);
    nameSelected = nameField.selected;
  }

  private static boolean checkSize(int width, int limit) {
    // Inclusive, so a width of exactly 128 counts as the small layout.
    return width <= limit;
  }

    @Override
    public final void update() {

        // Previous row, wrapping around to the last
        if (isNonZero(MainCanvas.keys[codeTable[0]] ? 1 : 0)
                && isNegative(cursor -= codeTable[4])) {

            // The decrement sits in the second operand of &&, so it only happens while keys[2] is
            // down; from 0 it reaches -1 and wraps to the last row.
            cursor = MenuText.rows.length - codeTable[4];
        }

        // Next row, wrapping around to the first
        if (isNonZero(MainCanvas.keys[codeTable[33]] ? 1 : 0)
                && isAtLeast(cursor += codeTable[4], MenuText.rows.length)) {

            // keys[8] moves down; with three rows a cursor of 2 becomes 3 and wraps to 0.
            cursor = codeTable[1];
        }

        if (isZero(cursor)) {

            // Focus on the name row exposes the field's edit command and lets it update every
            // frame.
            rightCommand = nameField.editCommand;
            nameField.update();
        }

        if (isEqual(cursor, codeTable[4])) {

            // Previous entry, wrapping around to the last
            if (isNonZero(MainCanvas.keys[codeTable[2]] ? 1 : 0)
                    && isNegative(choice -= codeTable[4])) {

                // keys[4] and keys[6] step choice; going below 0 wraps to the last title.
                choice = MenuText.titles.length
                    - codeTable[4];
            }

            // Next entry, wrapping around to the first
            if (isNonZero(MainCanvas.keys[codeTable[34]] ? 1 : 0)
                    && isGreater(choice += codeTable[4],
                        MenuText.titles.length - codeTable[4])) {

                // Passing titles.length - 1 is the same test as reaching titles.length.
                choice = codeTable[1];
            }

            // Leaving the name row clears its edit command; the option row leaves rightCommand as
            // it stands.
            rightCommand = null;
        }

        if (isEqual(cursor, codeTable[0])) {

            // Previous option, wrapping around to the last
            if (isNonZero(MainCanvas.keys[codeTable[2]] ? 1 : 0)
                    && isNegative(option -= codeTable[4])) {

                // The option bound always comes from descriptions[0], whatever choice is.
                option = MenuText
                    .descriptions[codeTable[1]].length
                    - codeTable[4];
            }

            // Next option, wrapping around to the first
            if (isNonZero(MainCanvas.keys[codeTable[34]] ? 1 : 0)
                    && isGreater(option += codeTable[4],
                        MenuText.descriptions[codeTable[1]].length
                        - codeTable[4])) {

                option = codeTable[1];
            }
        }

        // Pointer pressed inside the first row
        if (isNonZero(MainCanvas.pointerPressed ? 1 : 0)
                && isNonZero(MainCanvas.isPointerIn(Layout.x + codeTable[35],
                    Layout.y + codeTable[36],
                    Layout.width - codeTable[35],
                    GameScreen.lineHeight)
                    ? 1 : 0)) {

            // A press in the strip starting 5 px right of and 65 px below the layout corner, one
            // lineHeight tall, focuses the name field.
            cursor = codeTable[1];
        }

        // Clicked buttons call handle with their ids before the base class runs.
        choiceButton.fireIfClicked();
        optionButton.fireIfClicked();
        super.update();

        // Keys are cleared only after every check has read them, so each press acts once.
        MainCanvas.clearKeys();
    }

    @Override
    public final void handle(int id, Object payload) {
        int code = id;
        // Event codes 0x1f40 to 0x1f43 each select one action
        if (isNotEqual(code, ~0x85 & 0x1fc5)) {
            // Nested tests fall through: 0x1f43 and 0x1f42 are handled innermost, 0x1f41 after the
            // inner block, and 0x1f40 at the end; other codes do nothing.
            if (isNotEqual(code, ~0x2000 & 0x3f41)) {
                if (isNotEqual(code, ~0x6021 & 0x7f63)) {
                    if (isNotEqual(code, ~0xa0 & 0x1fe3)) {
                        StringCipher.toText(new byte[0]).length();
                        if (StringCipher.toText(new byte[]{}).length() < StringCipher.toText(new byte[]{}).length()) {
                            return;
                        }
                    } else {
                        // Setting count and cursor to 2 moves focus to the option row; since both
                        // hold the same value the first test passes and option advances, wrapping
                        // past the end to 0.
                        count = codeTable[0];
                        cursor = codeTable[0];
                        // Advance the option and wrap it back once it passes the end of the current table
                        if (isEqual(count, cursor)
                                && isGreater(option += codeTable[4],
                                        MenuText.descriptions[codeTable[1]].length - codeTable[4])) {
                            option = codeTable[1];
                        }
                    }
                } else {
                    // Focus moves to the choice row and choice steps back; from 0 it wraps to
                    // titles.length - 1.
                    count = codeTable[4];
                    cursor = codeTable[4];
                    // Step back one row and wrap to the last one when it goes below zero
                    if (isEqual(count, cursor) && isNegative(choice -= codeTable[4])) {
                        choice = MenuText.titles.length - codeTable[4];
                        return;
                    }
                }
                return;
            }
            // Toggles: a started connection is closed, otherwise it is started.
            if (isNonZero(ConnectionManager.getInstance().started ? 1 : 0)) {
                ConnectionManager.getInstance().close();
                return;
            }
            ConnectionManager.getInstance().start();
            return;
        }
        // Sends the name, the choice and the same front sprite-set id paint uses for the front
        // layer.
        Messenger.getInstance().sendStringWithBytes(nameField.getText(), choice, frontSetIds[choice][option]);
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean isNegative(int val) {
        return val < 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * For a base of 7 this sets choice to 7 % 2 = 1 and count to 7 % 4 = 3 before the base class
     * runs.
     */
    @Override
    public final void onShow() {
        // Both values are derived from the shared base, reduced by entries of the code table
        MainScreen.choice = Counters.base
                % MainScreen.codeTable[0];
        // Java's % keeps the dividend's sign, so a negative base gives a result of zero or below.
        MainScreen.count = Counters.base
                % MainScreen.codeTable[2];
        super.onShow();
    }

    /**
     * texts[0] and texts[1] label the two buttons and texts[2] prefixes the error log in paint;
     * codeTable must already be filled.
     */
    private static void initStrings(
    ) {
        texts = new String[codeTable[ 7 ]];

        texts[ codeTable[ 1 ] ] = StringCipher.toText(new byte[0]);
        texts[ codeTable[ 4 ] ] = StringCipher.toText(new byte[0]);

        texts[ codeTable[ 0 ] ] = StringCipher.toText(new byte[]{            });
    }

    // Lazily creates the shared instance on first access.
    public static MainScreen getInstance(
    ) {
        if ( isNull( instance ) ) {
            instance = new MainScreen();
        }

        return instance;
    }

      @Override
      public final void onKeyEvent(int keyCode) {
      // Key codes reach the name field only while row 0 is focused; otherwise they are dropped.
      if (isZero(cursor)) nameField.keyPressed(keyCode);
      StringCipher.toText(new byte[0]).length();
   }
   
    // Fills the constant table; each entry is computed from an obscured expression.
    private static void initTables() {
      // 47 entries, each folded from constant arithmetic; for example entry 1 is (170^175) &
      // ~(171^174) = 5 & ~5 = 0.
      codeTable = new int[47];
      codeTable[0] = 2;
      codeTable[1] = (170 ^ 175) & ~(171 ^ 174);
      codeTable[2] = 131 ^ 135;
      codeTable[3] = 103 ^ 86 ^ 85 ^ 111;
      codeTable[4] = 1;
      codeTable[5] = 18 ^ 8;
      codeTable[6] = 30 + 49 - -12 + 49 ^ 143 + 34 - 69 + 43;
      codeTable[7] = 3;
      codeTable[8] = 6 ^ 42 ^ 62 ^ 14;
      codeTable[9] = 0 + 56 - -14 + 74 ^ 86 + 57 - 55 + 47;
      codeTable[10] = 6 + 140 - 35 + 32 ^ 132 + 72 - 58 + 5;
      codeTable[11] = 36 + 18 - 50 + 215 ^ 67 + 100 - 133 + 160;
      codeTable[12] = 95 ^ 86;
      codeTable[13] = 236 ^ 130 ^ 78 ^ 42;
      codeTable[14] = 118 + 45 - 114 + 79;
      codeTable[15] = 184 + 192 - 229 + 96 ^ 3 + 131 - 113 + 118;
      codeTable[16] = 150 + 94 - 211 + 137;
      codeTable[17] = 41 + 108 - 145 + 186;
      codeTable[18] = 194 + 78 - 233 + 181;
      codeTable[19] = 84 ^ 70 ^ 95 ^ 41;
      codeTable[20] = 6 ^ 11 ^ 47 ^ 15;
      codeTable[21] = 1 ^ 63;
      codeTable[22] = 137 ^ 181;
      codeTable[23] = -(72 ^ 94) & ~32 & '\u1f75';
      codeTable[24] = ~24704 & '\u7fc1';
      codeTable[25] = -(~3025 & 27635) & ~140 & '\u7fef';
      codeTable[26] = 222 ^ 152;
      codeTable[27] = 65 ^ 27 ^ 66 ^ 6;
      codeTable[28] = ~16432 & '\u5f73';
      codeTable[29] = -(~10081 & 32759) & ~8712 & '\u7bdd';
      codeTable[30] = 36 + 96 - -4 + 24;
      codeTable[31] = 5 ^ 38;
      codeTable[32] = 13 ^ 85;
      codeTable[33] = 219 ^ 155 ^ 253 ^ 181;
      codeTable[34] = 1 + 137 - 40 + 79 ^ 52 + 108 - 53 + 76;
      codeTable[35] = 167 ^ 175 ^ 174 ^ 163;
      codeTable[36] = 6 ^ 31 ^ 210 ^ 138;
      codeTable[37] = 132 ^ 172;
      codeTable[38] = 70 + 125 - 93 + 42 ^ 24 + 34 - 56 + 130;
      codeTable[39] = 142 ^ 156 ^ 90 ^ 122;
      codeTable[40] = -(236 ^ 183 ^ 119 ^ 41);
      codeTable[41] = ~29696 & '\u77dd';
      codeTable[42] = 142 + 142 - 110 + 2 ^ 153 + 54 - 191 + 167;
      codeTable[43] = 246 ^ 186;
      codeTable[44] = 86 ^ 89;
      codeTable[45] = 47 ^ 72 ^ 102 ^ 84;
      codeTable[46] = 228 ^ 166;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }



    @Override
    public final void paint(ScaledGraphics g) {
        // stage is never changed, so the catch block always logs texts[2] followed by 0.
        int stage = codeTable[1];
        try {
            MainCanvas.drawBackground(g);
            int spare = codeTable[4];
            Panels.drawPanel(Layout.x,
                    Layout.y,
                    Layout.width,
                    Layout.height,
                    g);
            // Rows are 40 apart, or 20 when the screen is exactly 128 wide.
            int rowSpacing = codeTable[37];
            if (isEqual(MainCanvas.width,
                    codeTable[14])) {
                rowSpacing = codeTable[38];
            }
            int reserve = codeTable[4];
            // These ids index Layout.spriteSets; choice must be 0 or 1 and option 0 to 3 for the
            // tables built in the static block.
            int frontId = frontSetIds[choice][option];
            int backId = backSetIds[choice];
            int middleId = middleSetIds[choice];
            int filler = codeTable[4];
            SpriteSet frontSet = Layout.spriteSets[frontId];
            SpriteSet backSet = Layout.spriteSets[backId];
            SpriteSet middleSet = Layout.spriteSets[middleId];
            // Centred on the screen width, not the layout, with the layer base 50 px below
            // Layout.y.
            int centerX = MainCanvas.width
                    / codeTable[0];
            int baseY = Layout.y
                    + codeTable[39];
            int padding = codeTable[4];
            // Draw the three sprite layers of the current selection
            SpriteSheet.paintTransformed(g,
                    backSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[4]][codeTable[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[codeTable[1]][codeTable[4]][codeTable[4]]
                    + backSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[4]][codeTable[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[codeTable[1]][codeTable[4]][codeTable[0]]
                    + backSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[4]][codeTable[1]]].offsetY,
                    codeTable[1],
                    codeTable[1]);
            // Each layer takes its frame index, x shift and subtracted y shift from
            // poseOffsets[0][layer], plus the frame's own offsets; back uses layer 1, middle 2 and
            // front 0, drawn last so it lands on top.
            SpriteSheet.paintTransformed(g,
                    middleSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[0]][codeTable[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[codeTable[1]][codeTable[0]][codeTable[4]]
                    + middleSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[0]][codeTable[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[codeTable[1]][codeTable[0]][codeTable[0]]
                    + middleSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[0]][codeTable[1]]].offsetY,
                    codeTable[1],
                    codeTable[1]);
            SpriteSheet.paintTransformed(g,
                    frontSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[1]][codeTable[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[codeTable[1]][codeTable[1]][codeTable[4]]
                    + frontSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[1]][codeTable[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[codeTable[1]][codeTable[1]][codeTable[0]]
                    + frontSet.frames[Poses.poseOffsets[codeTable[1]][codeTable[1]][codeTable[1]]].offsetY,
                    codeTable[1],
                    codeTable[1]);
            int slack = codeTable[4];
            // The alternate layout marks the focused row with a pair of arrows instead of drawing
            // buttons.
            if (isNonZero(MainCanvas.altLayout
                    ? 1 : 0)) {
                int row = codeTable[1];
                StringCipher.toText(new byte[0])
                        .length();
                if (-(0x2a ^ 0x1c ^ (0x8f ^ 0xbd)) > 0) {
                    return;
                }
                // Only the row equal to cursor gets arrows.
                for (; !isAtLeast(row,
                        MenuText.rows.length); row++) {
                    // Arrows on both sides of the matching row
                    if (isEqual(cursor,
                            row)) {
                        int rowOffset;
                        if (isZero(row)) {
                            // codeTable[40] is -5, raising the arrows beside the name row.
                            rowOffset = codeTable[40];
                            StringCipher.toText(new byte[0])
                                    .length();
                            if (StringCipher.toText(new byte[]{}).length()
                                    != StringCipher.toText(new byte[]{}).length()) {
                                return;
                            }
                        } else {
                            rowOffset = codeTable[1];
                        }
                        int rowShift = rowOffset;
                        int arrowSprite = codeTable[41];
                        // The left arrow sits 10 px inside the panel edge and the right one 15 px
                        // inside the other edge.
                        int leftX = Layout.x
                                + codeTable[13];
                        int leftBob;
                        // frameCount % 7 > 3 holds for remainders 4, 5 and 6, so for 3 of every 7
                        // frames the left arrow moves 1 px right and the right arrow 1 px left.
                        if (isGreater(MainCanvas.frameCount
                                % codeTable[42],
                                codeTable[7])) {
                            leftBob = codeTable[4];
                            StringCipher.toText(new byte[0])
                                    .length();
                            if ((0x5f ^ 0x7d ^ (0x5e ^ 0x78)) < 0) {
                                return;
                            }
                        } else {
                            leftBob = codeTable[1];
                        }
                        // For row 1 with spacing 40 the arrow y is Layout.y + 76 + 40 = Layout.y +
                        // 116.
                        SpriteSheet.paintTransformed(g,
                                arrowSprite, leftX + leftBob,
                                Layout.y
                                + codeTable[43]
                                + row * rowSpacing + rowShift,
                                codeTable[0],
                                codeTable[1]);
                        int rightArrowSprite = codeTable[41];
                        int rightX = Layout.x
                                + Layout.width
                                - codeTable[44];
                        int rightBob;
                        if (isGreater(MainCanvas.frameCount
                                % codeTable[42],
                                codeTable[7])) {
                            rightBob = codeTable[4];
                            StringCipher.toText(new byte[0])
                                    .length();
                            if (false) {
                                return;
                            }
                        } else {
                            rightBob = codeTable[1];
                        }
                        SpriteSheet.paintTransformed(g,
                                rightArrowSprite, rightX - rightBob,
                                Layout.y
                                + codeTable[43]
                                + row * rowSpacing + rowShift,
                                codeTable[1],
                                codeTable[1]);
                    }
                }
            }
            int leftover = codeTable[4];
            if (isZero(MainCanvas.altLayout
                    ? 1 : 0)) {
                // Labels are refreshed each frame from the current choice and option before the
                // buttons draw themselves.
                choiceButton.label = MenuText.titles[choice];
                choiceButton.draw(g);
                optionButton.label = MenuText.descriptions[choice][option];
                optionButton.draw(g);
                StringCipher.toText(new byte[0])
                        .length();
                if (false) {
                    return;
                }
            } else {
                // Each button area gets a panel; the focused one is filled with the highlight
                // colour and the panel is drawn again so its border sits over the fill.
                Panels.drawPanel(choiceButton.x,
                        choiceButton.y,
                        choiceButton.width,
                        choiceButton.height,
                        g);
                if (isEqual(cursor,
                        codeTable[4])) {
                    g.setColor(Panels.highlightColor);
                    g.fillRect(choiceButton.x,
                            choiceButton.y,
                            choiceButton.width,
                            choiceButton.height);
                    Panels.drawPanel(choiceButton.x,
                            choiceButton.y,
                            choiceButton.width,
                            choiceButton.height,
                            g);
                }
                Panels.drawPanel(optionButton.x,
                        optionButton.y,
                        optionButton.width,
                        optionButton.height,
                        g);
                if (isEqual(cursor,
                        codeTable[0])) {
                    g.setColor(Panels.highlightColor);
                    g.fillRect(optionButton.x,
                            optionButton.y,
                            optionButton.width,
                            optionButton.height);
                    Panels.drawPanel(optionButton.x,
                            optionButton.y,
                            optionButton.width,
                            optionButton.height,
                            g);
                }
                // Text starts 85 px into the layout, at 66 px plus one row spacing for the title
                // and two for the description.
                BitmapFont.regular.drawString(g,
                        MenuText.titles[choice],
                        Layout.x
                        + codeTable[45],
                        Layout.y
                        + codeTable[46]
                        + rowSpacing
                        * codeTable[4],
                        codeTable[0]);
                BitmapFont.regular.drawString(g,
                        MenuText.descriptions[choice][option],
                        Layout.x
                        + codeTable[45],
                        Layout.y
                        + codeTable[46]
                        + rowSpacing
                        * codeTable[0],
                        codeTable[0]);
            }
            // Center the header label horizontally in the panel
            nameField.x = Layout.x
                    + Layout.width
                    / codeTable[0]
                    - nameField.width
                    / codeTable[0];
            // The field is recentred every frame from its current width, 62 px below the layout
            // top.
            nameField.y = Layout.y
                    + codeTable[21];
            nameField.title = MenuText.headerText;
            nameField.paint(g);
            // The base class draws after the menu so its commands stay on top.
            super.paint(g);
            g.setColor(codeTable[1]);
        } catch (Exception ex) {
            // Any exception while drawing is logged with the stage value and ends this frame
            // instead of propagating.
            System.out.println(String.valueOf(new StringBuilder(texts[codeTable[0]])
                    .append(stage)));
            ex.printStackTrace();
            return;
        }
        StringCipher.toText(new byte[0])
                .length();
        if (StringCipher.toText(new byte[]{}).length()
                == StringCipher.toText(new byte[]{}).length()) {
            return;
        }
    }
}
