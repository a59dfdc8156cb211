public final class InputBar
    implements TaskListener
{

    protected InputBar()
    {
        sendCommand = new SpriteItem(strings[argOffsets[0]], this, argOffsets[1], null, argOffsets[2], MainCanvas.height - GameScreen.buttonHeight + argOffsets[2]);
        eraseCommand = new SpriteItem(strings[argOffsets[2]], this, argOffsets[3], null, MainCanvas.width - argOffsets[4], MainCanvas.height - GameScreen.buttonHeight + argOffsets[2]);
        activeItem = null;
        field = new StringTable();
        field.title = strings[argOffsets[5]];
        field.x = argOffsets[6];
        field.width = GameCanvas.instance.getWidth() - argOffsets[7];
        field.height = GameScreen.buttonWidth + argOffsets[5];
        field.selected = argOffsets[2] != 0;
        field.setMaxLength(argOffsets[8]);
    }

    public final void show(int maxLength, InputHandler handler, String text)
    {
        eraseCommand.label = Constants.DEFAULT_LABEL;
        context = text;
        field.setMaxLength(maxLength);
        StringCipher.toText(new byte[0]).length();
        if(isZero(field.getText().equals(strings[argOffsets[9]]) ? 1 : 0) && isNull(MainCanvas.dialog))
        {
            this.handler = handler;
            visible = argOffsets[2] != 0;
        }
        field.text = text;
    }

    public final void show(String text)
    {
        eraseCommand.label = Constants.DEFAULT_LABEL;
        context = text;
        if(isNull(MainCanvas.dialog))
        {
            visible = argOffsets[2] != 0;
            if(isNonZero(MainCanvas.autoOpen ? 1 : 0))
                field.edit();
        }
        field.text = text;
    }

    @Override
    public final void handle(int code, Object payload)
    {
        int j = code;
        // 8000 is the id of sendCommand, 8001 the id of eraseCommand
        if(isNotEqual(j, 8000))
        {
            if(isNotEqual(j, 8001))
            {
                StringCipher.toText(new byte[0]).length();
                if((0x0f & (15 ^ -StringCipher.toText(new byte[]{}).length())) != 0)
                    return;
            } else
            {
                field.erase();
                if(isNonZero(field.getText().equals(strings[argOffsets[12]]) ? 1 : 0))
                {
                    visible = argOffsets[0] != 0;
                    if(isNotNull(handler))
                        handler.onCancel();
                }
            }
        } else
        if(isNotNull(handler))
        {
            long now;
            // at most one submission per second
            if(isNegative(compareLong((now = System.currentTimeMillis()) - lastTime, 1000L)))
                return;
            lastTime = now;
            handler.onSubmit(field.getText(), context);
            field.setText(strings[argOffsets[11]]);
            eraseCommand.label = Constants.DEFAULT_LABEL;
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

    public void submit()
    {
        if(isNotNull(handler))
        {
            long now;
            // at most one submission per second
            if(isNegative(compareLong2((now = System.currentTimeMillis()) - lastTime, 1000L)))
                return;
            lastTime = now;
            handler.onSubmit(field.getText(), context);
            field.setText(strings[argOffsets[10]]);
            eraseCommand.label = Constants.DEFAULT_LABEL;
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
    private String context;
    public StringTable field;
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
    public SpriteItem sendCommand;
    public SpriteItem eraseCommand;
    private static InputBar instance;

    public boolean visible = argOffsets[0] != 0;

    InputHandler handler;
    private long lastTime = 0L;

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

}
