public final class InputBar
    implements TaskListener
{

    protected InputBar()
    {
        spriteItem = new SpriteItem(strings[argOffsets[0]], this, argOffsets[1], null, argOffsets[2], MainCanvas.height - GameScreen.buttonHeight + argOffsets[2]);
        label = new SpriteItem(strings[argOffsets[2]], this, argOffsets[3], null, MainCanvas.width - argOffsets[4], MainCanvas.height - GameScreen.buttonHeight + argOffsets[2]);
        activeItem = null;
        canvas = new StringTable();
        canvas.title = strings[argOffsets[5]];
        canvas.x = argOffsets[6];
        canvas.width = GameCanvas.instance.getWidth() - argOffsets[7];
        canvas.height = GameScreen.buttonWidth + argOffsets[5];
        canvas.selected = argOffsets[2] != 0;
        canvas.setMaxLength(argOffsets[8]);
    }

    public final void onKey(int i, InputHandler handler, String s)
    {
        label.label = Constants.DEFAULT_LABEL;
        text = s;
        canvas.setMaxLength(i);
        StringCipher.toText(new byte[0]).length();
        if(isZero(canvas.getText().equals(strings[argOffsets[9]]) ? 1 : 0) && isNull(MainCanvas.dialog))
        {
            options = handler;
            selector = argOffsets[2] != 0;
        }
        canvas.text = s;
    }

    public final void setText(String s)
    {
        label.label = Constants.DEFAULT_LABEL;
        text = s;
        if(isNull(MainCanvas.dialog))
        {
            selector = argOffsets[2] != 0;
            if(isNonZero(MainCanvas.autoOpen ? 1 : 0))
                canvas.edit();
        }
        canvas.text = s;
    }

    @Override
    public final void handle(int i, Object obj)
    {
        int j = i;
        // 8000 is the id of spriteItem, 8001 the id of label
        if(isNotEqual(j, 8000))
        {
            if(isNotEqual(j, 8001))
            {
                StringCipher.toText(new byte[0]).length();
                if((0x0f & (15 ^ -StringCipher.toText(new byte[]{}).length())) != 0)
                    return;
            } else
            {
                canvas.erase();
                if(isNonZero(canvas.getText().equals(strings[argOffsets[12]]) ? 1 : 0))
                {
                    selector = argOffsets[0] != 0;
                    if(isNotNull(options))
                        options.onCancel();
                }
            }
        } else
        if(isNotNull(options))
        {
            long l;
            // at most one submission per second
            if(isNegative(compareLong((l = System.currentTimeMillis()) - lastTime, 1000L)))
                return;
            lastTime = l;
            options.onSubmit(canvas.getText(), text);
            canvas.setText(strings[argOffsets[11]]);
            label.label = Constants.DEFAULT_LABEL;
            return;
        }
    }

    public static InputBar getInstance()
    {
        InputBar result;
        if(isNull(instance))
        {
            result = instance = new InputBar();
            StringCipher.toText(new byte[0]).length();
            if(false)
                return null;
        } else
        {
            result = instance;
        }
        return result;
    }

    public void onShow()
    {
        if(isNotNull(options))
        {
            long l;
            // at most one submission per second
            if(isNegative(compareLong2((l = System.currentTimeMillis()) - lastTime, 1000L)))
                return;
            lastTime = l;
            options.onSubmit(canvas.getText(), text);
            canvas.setText(strings[argOffsets[10]]);
            label.label = Constants.DEFAULT_LABEL;
            return;
        }
    }

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static int argOffsets[];
    private static String strings[];
    private String text;
    public StringTable canvas;
    static 
    {
        initArgOffsets();
        initStringTable();
    }

    private static void initArgOffsets()
    {
        argOffsets = new int[15];
        argOffsets[0] = 0;
        argOffsets[1] = 8000;
        argOffsets[2] = 1;
        argOffsets[3] = 8001;
        argOffsets[4] = 73;
        argOffsets[5] = StringCipher.toText(new byte[]{}).length();
        argOffsets[6] = 16;
        argOffsets[7] = 32;
        argOffsets[8] = 40;
        argOffsets[9] = StringCipher.toText(new byte[]{}).length();
        argOffsets[10] = 4;
        argOffsets[11] = 5;
        argOffsets[12] = 6;
        argOffsets[13] = 7;
        argOffsets[14] = 8;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static void initStringTable()
    {
        strings = new String[argOffsets[13]];
        strings[argOffsets[0]] = StringCipher.toText(new byte[]{});
        strings[argOffsets[2]] = StringCipher.toText(new byte[]{});
        strings[argOffsets[5]] = StringCipher.toText(new byte[]{});
        strings[argOffsets[9]] = StringCipher.toText(new byte[0]);
        strings[argOffsets[10]] = StringCipher.toText(new byte[0]);
        strings[argOffsets[11]] = StringCipher.toText(new byte[0]);
        strings[argOffsets[12]] = StringCipher.toText(new byte[0]);
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static int compareLong2(long l, long l1)
    {
        return l >= l1 ? l != l1 ? 1 : 0 : -1;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    private static int compareLong(long l, long l1)
    {
        return l >= l1 ? l != l1 ? 1 : 0 : -1;
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    public SpriteItem activeItem;
    public SpriteItem spriteItem;
    public SpriteItem label;
    private static InputBar instance;

    public boolean selector = argOffsets[0] != 0;

    InputHandler options;
    private long lastTime = 0L;

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

}
