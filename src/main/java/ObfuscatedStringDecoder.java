/**
 * Shows a prompt dialog: a message wrapped to the screen width minus two margins, drawn in a box
 * above one editable StringTable field, with soft-key commands placed along the bottom. The
 * constructor sizes and places the field and takes the field's edit command as the right command.
 * show or a showWithCancel overload then loads the text and registers the instance as
 * MainCanvas.dialog. From then on, update, paint and onKeyEvent each hand work to the field before
 * the GameScreen base. The static block fills codeTable before texts, because texts is sized from
 * it, and each instance reads codeTable for its starting margin.
 */
public final class ObfuscatedStringDecoder
    extends GameScreen
{
    private String[] lines;
    private static int[] codeTable;
    private static String[] texts;
    public StringTable field;
    private int margin = codeTable[0];

    static {
        // Must run before initTexts, which indexes and sizes its array from codeTable.
        initCodeTable();
        initTexts();
    }
  
    public final void show(String text, SpriteItem center, int maxLength)
    {
        try {
            field.setText(texts[codeTable[5]]);
            field.setMaxLength(maxLength);
            // Because codeTable[5] is 1, the shift doubles margin, so this wrap width equals the
            // box width used in paint.
            lines = BitmapFont.regular.wrapText(text, MainCanvas.width - (margin << codeTable[5]));
        
            centerCommand = center;
            if (isNotNull(centerCommand))
            {
                // codeTable[4] is 2, so the command sits codeTable[10] pixels left of the
                // horizontal centre.
                centerCommand.x = MainCanvas.width / codeTable[4] - codeTable[10];
                centerCommand.y = MainCanvas.height - codeTable[9];
            }
            
            // Reached only if nothing above threw; the catch returns without registering the
            // dialog, though the field text may already have changed.
            MainCanvas.dialog = this;
            
        } catch (Exception ex) {
            ex.printStackTrace(); 
            return;
        }
        
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() <= StringCipher.toText(new byte[]{}).length() ) {
            return;
        }
        
    }
  
    @Override
    public final void onKeyEvent(int keyCode)
    {
        // The field sees each key before the base class does.
        field.keyPressed(keyCode);
        StringCipher.toText(new byte[0]).length();
        super.onKeyEvent(keyCode);
    }

    // Fills the constant table used by the layout code
    private static void initCodeTable()
    {
        codeTable = new int[15];
        codeTable[0] = StringCipher.toText(new byte[]{}).length() ^ (0x9c ^ 0xb5);
        codeTable[1] = 0xA9 + 0x8F - 0xFD + 0x75;
        codeTable[2] = (0x6E + 0x03 - 0xFFFFFFEA + 0x18) ^ (0x76 + 0x29 - 0x0B + 0x01);
        codeTable[3] = 0x07 ^ 0x28 ^ (0x9E ^ 0x9A);
        codeTable[4] = 2;
        codeTable[5] = 1;
        codeTable[6] = (0x7E ^ 0x5C) & (~(0x74 ^ 0x56));
        codeTable[7] = -(~0x429D & 0x5FDF) & (~0x4004 & 0x7FF7);
        codeTable[8] = 0x7C + 0x5C - 0xD4 + 0x9C;
        codeTable[9] = 0x2A ^ 0x6B ^ (0x16 ^ 0x4D);
        codeTable[10] = 0x5C ^ 0x7F;
        codeTable[11] = 0x4B ^ 0x62 ^ (0x61 ^ 0x10);
        codeTable[12] = (0x0F + 0xD8 - 0xFFFFFFF9 + 0x02) ^ (0x7E + 0x50 - 0x2A + 0x19);
        codeTable[13] = 0x58 ^ 0x1D;
        codeTable[14] = 0xFE ^ 0xC3 ^ (0x9F ^ 0xAA);
    }

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }
    
    @Override
    public final void update()
    {
        field.update();
        super.update();
    }

    @Override
    public final void paint(ScaledGraphics g)
    {
        // Uses the same width expression as wrapText, so the wrapped lines fit the box.
        Panels.drawBox(g, margin, MainCanvas.height - codeTable[12] - GameScreen.softKeyBarHeight, MainCanvas.width - (margin << codeTable[5]), codeTable[13], lines, null);

        // Painted after the box so the field appears on top of it.
        field.paint(g);
        super.paint(g);
       
    }
  
    // Fills the table of string keys
    private static void initTexts(){
        texts = new String[codeTable[4]];
        
        texts[codeTable[6]] = StringCipher.toText(new byte[0]);
        texts[codeTable[5]] = StringCipher.toText(new byte[0]);
       }
    
    private static boolean isLessOrEqual(int i, int j)
    {
        return i <= j;
    }

    public final void showWithCancel(String text, SpriteItem center, int maxLength)
    {
        try {
            field.setText(texts[codeTable[6]]);
            field.setMaxLength(maxLength);
            lines = BitmapFont.regular.wrapText(text, MainCanvas.width - (margin << codeTable[5]));
            // Each call builds a new cancel command and replaces any earlier leftCommand.
            leftCommand = new SpriteItem(Constants.cancelLabel, Assets.getInstance(), codeTable[7], null);
            
            centerCommand = center;
            if (isNotNull(leftCommand))
            {
                leftCommand.x = MainCanvas.width / codeTable[4] - codeTable[8];
                leftCommand.y = MainCanvas.height - codeTable[9];
            }
            if (isNotNull(centerCommand))
            {
                centerCommand.x = MainCanvas.width / codeTable[4] - codeTable[10];
                centerCommand.y = MainCanvas.height - codeTable[9];
            }
            // rightCommand is the field's edit command, set in the constructor.
            if (isNotNull(rightCommand) )
            {
                rightCommand.x = MainCanvas.width / codeTable[4] + codeTable[11];
                rightCommand.y = MainCanvas.height - codeTable[9];
            }
            
            MainCanvas.dialog = this; 
            
        } catch (Exception ex) {
            ex.printStackTrace(); 
            return;
        }
        
        StringCipher.toText(new byte[0]).length();
        if (((0xEE ^ 0xC0) & (~(0x96 ^ 0xB8))) == StringCipher.toText(new byte[]{}).length() ) {
            return;
        }
        
    }
    
    private static boolean isLessThan(int i, int j)
    {
        return i < j;
    }

    public void showWithCancel(String text, String fieldText, SpriteItem center, int maxLength)
    {
        showWithCancel(text, center, maxLength);
        // Runs after the other overload has set the field text, so this value replaces it; it runs
        // even if that overload caught an exception.
        field.setText(fieldText);
     
    }

    public ObfuscatedStringDecoder()
    {
        // On screens no wider than codeTable[1], the margin from the field initializer is swapped
        // for codeTable[2].
        if (isLessOrEqual(MainCanvas.width, codeTable[1]) ) {
            margin = codeTable[2];
        }
       
        field = new StringTable();
        
        // The inset is margin plus codeTable[2], and the width subtracts it twice (codeTable[4] is
        // 2), so the field is centred horizontally.
        field.x = margin + codeTable[2];
        field.y = (MainCanvas.height - GameScreen.titleHeight - codeTable[3]);
        field.width = (MainCanvas.width - (codeTable[4] * (margin + codeTable[2])));
        field.height = (GameScreen.titleHeight + codeTable[4]);
        // codeTable[5] is 1, so the field always starts selected.
        field.selected = (codeTable[5] != 0);
        
        rightCommand = field.editCommand;
    }
}
