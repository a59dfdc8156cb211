/**
 * Chat input bar: a text field with two SpriteItems that call back handle with 8000 for send and
 * 8001 for erase. getInstance creates the bar on its first call and returns that same bar
 * afterwards. show fills the field and makes the bar visible. Sending, through submit or the 8000
 * item, passes the field text and the context given to show to the InputHandler, at most once per
 * second, then clears the field. Erasing until the field equals strings[codes[12]] hides the bar
 * and calls onCancel.
 */
public final class InputBar
    implements TaskListener
{

    /**
     * Places send at x 1 and erase 73 px from the right edge, both 1 px below the top of the
     * bottom button row. The field starts selected, sits 16 px in, is 32 px narrower than the
     * canvas and holds at most 40 characters.
     */
    protected InputBar()
    {
        sendCommand = new SpriteItem(strings[codes[0]], this, codes[1], null, codes[2], MainCanvas.height - GameScreen.buttonHeight + codes[2]);
        eraseCommand = new SpriteItem(strings[codes[2]], this, codes[3], null, MainCanvas.width - codes[4], MainCanvas.height - GameScreen.buttonHeight + codes[2]);
        activeItem = null;
        field = new StringTable();
        field.title = strings[codes[5]];
        field.x = codes[6];
        field.width = GameCanvas.instance.getWidth() - codes[7];
        field.height = GameScreen.buttonWidth + codes[5];
        field.selected = codes[2] != 0;
        field.setMaxLength(codes[8]);
    }

    public final void show(int maxLength, InputHandler handler, String text)
    {
        eraseCommand.label = Constants.DEFAULT_LABEL;
        context = text;
        field.setMaxLength(maxLength);
        StringCipher.toText(new byte[0]).length();
        // This tests the field's old text, before the new one is set. A new handler is installed
        // and the bar shown only when that old text differs from strings[codes[9]] and no dialog
        // is open; otherwise the previous handler stays. The text, context and max length are set
        // in every case.
        if(isZero(field.getText().equals(strings[codes[9]]) ? 1 : 0) && isNull(MainCanvas.dialog))
        {
            this.handler = handler;
            visible = codes[2] != 0;
        }
        field.text = text;
    }

    /**
     * Shows the bar but keeps the current handler; when MainCanvas.autoOpen is set, editing starts
     * at once. Text and context are set even when a dialog keeps the bar hidden.
     */
    public final void show(String text)
    {
        eraseCommand.label = Constants.DEFAULT_LABEL;
        context = text;
        if(isNull(MainCanvas.dialog))
        {
            visible = codes[2] != 0;
            if(isNonZero(MainCanvas.autoOpen ? 1 : 0))
                field.edit();
        }
        field.text = text;
    }

    @Override
    public final void handle(int code, Object payload)
    {
        // Any other code does nothing.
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
                // Each erase removes from the field. When the result equals strings[codes[12]],
                // the bar hides, and onCancel runs if a handler is set.
                field.erase();
                if(isNonZero(field.getText().equals(strings[codes[12]]) ? 1 : 0))
                {
                    visible = codes[0] != 0;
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
            // Example: with lastTime 5000, a call at 5600 gives 600 < 1000 and returns; a call at
            // 6000 passes. lastTime starts at 0, so the first send passes.
            lastTime = now;
            handler.onSubmit(field.getText(), context);
            // This clears with strings[codes[11]], whereas submit clears with strings[codes[10]].
            field.setText(strings[codes[11]]);
            eraseCommand.label = Constants.DEFAULT_LABEL;
            return;
        }
    }

    /**
     * Creates the bar on the first call and returns the same object on every later call.
     */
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

    /**
     * Performs the same throttled send as the 8000 branch of handle. It shares lastTime with that
     * branch, so the one-second limit covers both paths together.
     */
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
            field.setText(strings[codes[10]]);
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

    private static int codes[];
    private static String strings[];
    private String context;
    public StringTable field;
    static 
    {
        // initCodes must run first, because initStringTable sizes strings from codes[13] = 7 and
        // indexes it through codes.
        initCodes();
        initStringTable();
    }

    private static void initCodes()
    {
        codes = new int[15];
        codes[0] = 0;
        codes[1] = 8000;
        codes[2] = 1;
        codes[3] = 8001;
        codes[4] = 73;
        codes[5] = StringCipher.toText(new byte[]{}).length();
        codes[6] = 16;
        codes[7] = 32;
        codes[8] = 40;
        codes[9] = StringCipher.toText(new byte[]{}).length();
        codes[10] = 4;
        codes[11] = 5;
        codes[12] = 6;
        codes[13] = 7;
        codes[14] = 8;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static void initStringTable()
    {
        strings = new String[codes[13]];
        strings[codes[0]] = StringCipher.toText(new byte[]{});
        strings[codes[2]] = StringCipher.toText(new byte[]{});
        strings[codes[5]] = StringCipher.toText(new byte[]{});
        strings[codes[9]] = StringCipher.toText(new byte[0]);
        strings[codes[10]] = StringCipher.toText(new byte[0]);
        strings[codes[11]] = StringCipher.toText(new byte[0]);
        strings[codes[12]] = StringCipher.toText(new byte[0]);
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static int compareLong2(long l, long l1)
    {
        // Returns the sign of l - l1 as -1, 0 or 1; compareLong computes the same.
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

    /**
     * Starts hidden because codes[0] is 0. The static block has already filled codes by the time
     * an instance is built.
     */
    public boolean visible = codes[0] != 0;

    InputHandler handler;
    private long lastTime = 0L;

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

}
