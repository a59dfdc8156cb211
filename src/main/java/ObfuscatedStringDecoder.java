public final class ObfuscatedStringDecoder
    extends GameScreen
{
    private String[] label;
    private static int[] codeTable;
    private static String[] argOffsets;
    public StringTable Options;
    private int offset = codeTable[0];

    static {
        initCodeTable();
        initKeyStrings();
    }
  
    public final void appendRecord(String s, SpriteItem item, int i)
    {
        try {
            Options.setText(argOffsets[codeTable[5]]);
            Options.setMaxLength(i);
            label = BitmapFont.regular.wrapText(s, MainCanvas.width - (offset << codeTable[5]));
        
            centerCommand = item;
            if (isNotNull(centerCommand))
            {
                centerCommand.x = MainCanvas.width / codeTable[4] - codeTable[10];
                centerCommand.y = MainCanvas.height - codeTable[9];
            }
            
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
    public final void onKeyEvent(int i)
    {
        Options.keyPressed(i);
        StringCipher.toText(new byte[0]).length();
        super.onKeyEvent(i);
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
        Options.update();
        super.update();
    }

    @Override
    public final void paint(ScaledGraphics g)
    {
        Panels.drawBox(g, offset, MainCanvas.height - codeTable[12] - GameScreen.softKeyBarHeight, MainCanvas.width - (offset << codeTable[5]), codeTable[13], label, null);

        Options.paint(g);
        super.paint(g);
       
    }
  
    // Fills the table of string keys
    private static void initKeyStrings(){
        argOffsets = new String[codeTable[4]];
        
        argOffsets[codeTable[6]] = StringCipher.toText(new byte[0]);
        argOffsets[codeTable[5]] = StringCipher.toText(new byte[0]);
       }
    
    private static boolean isLessOrEqual(int i, int j)
    {
        return i <= j;
    }

    public final void appendEntry(String s, SpriteItem item, int i)
    {
        try {
            Options.setText(argOffsets[codeTable[6]]);
            Options.setMaxLength(i);
            label = BitmapFont.regular.wrapText(s, MainCanvas.width - (offset << codeTable[5]));
            leftCommand = new SpriteItem(Constants.cancelLabel, Assets.getInstance(), codeTable[7], null);
            
            centerCommand = item;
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

    public void appendPair(String s, String s1, SpriteItem item, int i)
    {
        appendEntry(s, item, i);
        Options.setText(s1);
     
    }

    public ObfuscatedStringDecoder()
    {
        if (isLessOrEqual(MainCanvas.width, codeTable[1]) ) {
            offset = codeTable[2];
        }
       
        Options = new StringTable();
        
        Options.x = offset + codeTable[2];
        Options.y = (MainCanvas.height - GameScreen.titleHeight - codeTable[3]);
        Options.width = (MainCanvas.width - (codeTable[4] * (offset + codeTable[2])));
        Options.height = (GameScreen.titleHeight + codeTable[4]);
        Options.selected = (codeTable[5] != 0);
        
        rightCommand = Options.editCommand;
    }
}
