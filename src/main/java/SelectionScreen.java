public final class SelectionScreen
        extends BaseScreen
        implements ScreenListener {
    private TextBox titleBox;
    private static Label headerLabel;
    private TextBox descriptionBox;
    private static int pageIndex;
    private static int[][] frontSetIds;
    private static int selectedIndex;
    private static int[] middleSetIds;
    private static int focusIndex;
    private static int[] constants;
    private static int[] backSetIds;
    private static String[] messages;

    @Override
    public final void paint(GraphicsContext g) {
        int stage = constants[1];
        try {
            MainCanvas.drawBackground(g);
            int spare = constants[4];
            Frames.drawPanel(MenuLayout.x,
                    MenuLayout.y,
                    MenuLayout.width,
                    MenuLayout.height,
                    g);
            int rowSpacing = constants[37];
            if (matchesPair(MainCanvas.screenWidth,
                    constants[14])) {
                rowSpacing = constants[38];
            }
            int reserve = constants[4];
            int frontId = frontSetIds[selectedIndex][pageIndex];
            int backId = backSetIds[selectedIndex];
            int middleId = middleSetIds[selectedIndex];
            int filler = constants[4];
            SpriteSet frontSet = MenuLayout.spriteSets[frontId];
            SpriteSet backSet = MenuLayout.spriteSets[backId];
            SpriteSet middleSet = MenuLayout.spriteSets[middleId];
            int centerX = MainCanvas.screenWidth
                    / constants[0];
            int baseY = MenuLayout.y
                    + constants[39];
            int padding = constants[4];
            // Draw the three sprite layers of the current selection
            Sprites.drawSprite(g,
                    backSet.frames[Poses.poseOffsets[constants[1]][constants[4]][constants[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[constants[1]][constants[4]][constants[4]]
                    + backSet.frames[Poses.poseOffsets[constants[1]][constants[4]][constants[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[constants[1]][constants[4]][constants[0]]
                    + backSet.frames[Poses.poseOffsets[constants[1]][constants[4]][constants[1]]].offsetY,
                    constants[1],
                    constants[1]);
            Sprites.drawSprite(g,
                    middleSet.frames[Poses.poseOffsets[constants[1]][constants[0]][constants[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[constants[1]][constants[0]][constants[4]]
                    + middleSet.frames[Poses.poseOffsets[constants[1]][constants[0]][constants[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[constants[1]][constants[0]][constants[0]]
                    + middleSet.frames[Poses.poseOffsets[constants[1]][constants[0]][constants[1]]].offsetY,
                    constants[1],
                    constants[1]);
            Sprites.drawSprite(g,
                    frontSet.frames[Poses.poseOffsets[constants[1]][constants[1]][constants[1]]].spriteId,
                    centerX
                    + Poses.poseOffsets[constants[1]][constants[1]][constants[4]]
                    + frontSet.frames[Poses.poseOffsets[constants[1]][constants[1]][constants[1]]].offsetX,
                    baseY
                    - Poses.poseOffsets[constants[1]][constants[1]][constants[0]]
                    + frontSet.frames[Poses.poseOffsets[constants[1]][constants[1]][constants[1]]].offsetY,
                    constants[1],
                    constants[1]);
            int slack = constants[4];
            if (passesFlag(MainCanvas.altLayout
                    ? 1 : 0)) {
                int row = constants[1];
                ByteStrings.fromBytes(new byte[0])
                        .length();
                if (-(0x2a ^ 0x1c ^ (0x8f ^ 0xbd)) > 0) {
                    return;
                }
                for (; !reachedEnd(row,
                        MenuText.rows.length); row++) {
                    // Arrows on both sides of the matching row
                    if (matchesPair(focusIndex,
                            row)) {
                        int rowOffset;
                        if (isShiftedRow(row)) {
                            rowOffset = constants[40];
                            ByteStrings.fromBytes(new byte[0])
                                    .length();
                            if (ByteStrings.fromBytes(new byte[]{}).length()
                                    != ByteStrings.fromBytes(new byte[]{}).length()) {
                                return;
                            }
                        } else {
                            rowOffset = constants[1];
                        }
                        int rowShift = rowOffset;
                        int arrowSprite = constants[41];
                        int leftX = MenuLayout.x
                                + constants[13];
                        int leftBob;
                        if (passesPair(MainCanvas.frameCounter
                                % constants[42],
                                constants[7])) {
                            leftBob = constants[4];
                            ByteStrings.fromBytes(new byte[0])
                                    .length();
                            if ((0x5f ^ 0x7d ^ (0x5e ^ 0x78)) < 0) {
                                return;
                            }
                        } else {
                            leftBob = constants[1];
                        }
                        Sprites.drawSprite(g,
                                arrowSprite, leftX + leftBob,
                                MenuLayout.y
                                + constants[43]
                                + row * rowSpacing + rowShift,
                                constants[0],
                                SpriteColors.defaultColor);
                        int rightArrowSprite = constants[41];
                        int rightX = MenuLayout.x
                                + MenuLayout.width
                                - constants[44];
                        int rightBob;
                        if (passesPair(MainCanvas.frameCounter
                                % constants[42],
                                constants[7])) {
                            rightBob = constants[4];
                            ByteStrings.fromBytes(new byte[0])
                                    .length();
                            if (((0xf0 ^ 0xbf ^ (0xf0 ^ 0x99)) & (115 + 31 - 32 + 77 ^ 86 + 25 - 27 + 69
                                    ^ -ByteStrings.fromBytes(new byte[]{}).length())) != 0) {
                                return;
                            }
                        } else {
                            rightBob = constants[1];
                        }
                        Sprites.drawSprite(g,
                                rightArrowSprite, rightX - rightBob,
                                MenuLayout.y
                                + constants[43]
                                + row * rowSpacing + rowShift,
                                constants[1],
                                SpriteColors.defaultColor);
                    }
                }
            }
            int leftover = constants[4];
            if (holdsFlag(MainCanvas.altLayout
                    ? 1 : 0)) {
                titleBox.text = MenuText.titles[selectedIndex];
                titleBox.paint(g);
                descriptionBox.text = MenuText.descriptions[selectedIndex][pageIndex];
                descriptionBox.paint(g);
                ByteStrings.fromBytes(new byte[0])
                        .length();
                if (((0xb1 ^ 0xac ^ (0x77 ^ 0x54)) & (17 + 14 - -5 + 147 ^ 133 + 105 - 146 + 45
                        ^ -ByteStrings.fromBytes(new byte[]{}).length())) != 0) {
                    return;
                }
            } else {
                Frames.drawBox(titleBox.x,
                        titleBox.y,
                        titleBox.width,
                        titleBox.height,
                        g);
                if (matchesPair(focusIndex,
                        constants[4])) {
                    g.setColor(Frames.highlightColor);
                    g.fillRect(titleBox.x,
                            titleBox.y,
                            titleBox.width,
                            titleBox.height);
                    Frames.drawBox(titleBox.x,
                            titleBox.y,
                            titleBox.width,
                            titleBox.height,
                            g);
                }
                Frames.drawBox(descriptionBox.x,
                        descriptionBox.y,
                        descriptionBox.width,
                        descriptionBox.height,
                        g);
                if (matchesPair(focusIndex,
                        constants[0])) {
                    g.setColor(Frames.highlightColor);
                    g.fillRect(descriptionBox.x,
                            descriptionBox.y,
                            descriptionBox.width,
                            descriptionBox.height);
                    Frames.drawBox(descriptionBox.x,
                            descriptionBox.y,
                            descriptionBox.width,
                            descriptionBox.height,
                            g);
                }
                Fonts.regular.drawString(g,
                        MenuText.titles[selectedIndex],
                        MenuLayout.x
                        + constants[45],
                        MenuLayout.y
                        + constants[46]
                        + rowSpacing
                        * constants[4],
                        constants[0]);
                Fonts.regular.drawString(g,
                        MenuText.descriptions[selectedIndex][pageIndex],
                        MenuLayout.x
                        + constants[45],
                        MenuLayout.y
                        + constants[46]
                        + rowSpacing
                        * constants[0],
                        constants[0]);
            }
            // Center the header label horizontally in the panel
            headerLabel.x = MenuLayout.x
                    + MenuLayout.width
                    / constants[0]
                    - headerLabel.width
                    / constants[0];
            headerLabel.y = MenuLayout.y
                    + constants[21];
            headerLabel.text = MenuText.headerText;
            headerLabel.draw(g);
            super.paint(g);
            g.setColor(constants[1]);
        } catch (Exception ex) {
            System.out.println(String.valueOf(new StringBuilder(messages[constants[0]])
                    .append(stage)));
            ex.printStackTrace();
            return;
        }
        ByteStrings.fromBytes(new byte[0])
                .length();
        if (ByteStrings.fromBytes(new byte[]{}).length()
                == ByteStrings.fromBytes(new byte[]{}).length()) {
            return;
        }
    }
}
