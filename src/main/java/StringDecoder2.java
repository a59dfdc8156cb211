import java.util.Vector;

public final class StringDecoder2 {

    private static int[] constants;
    private static String[] stringTable;

    private final static boolean greaterOrEqual(int x, int y) {
        return x >= y;
    }

    private final static boolean lessOrEqual(int x, int y) {
        return x <= y;
    }

    private final static boolean isNonZero(int x) {
        return x != 0;
    }

    private final static boolean equalInts(int x, int y) {
        return x == y;
    }

    private final static boolean sameReference(Object o1, Object o2) {
        return o1 == o2;
    }
    public StringDecoder2(String text, int offset)
    {
        this.text = text;
        this.offset = offset;
    }
    
    public StringDecoder2()
    {
    }
    
    /**
     * Split the given text into items and append them.
     */
    public final void addMessage(String message)
    {
        // Are we continuing an existing, incomplete item?
        int following = constants[0];
        if (isNonZero(DecodeState.following ? 1 : 0)
                && sameReference(DecodeState.instance().current(), this)
                && equalInts(DecodeState.shownLine, items.size() - constants[1])) {
            following = constants[1];
        }

        // Read the list.
        Vector lines = BitmapFont.regular.wrapToList(message, constants[2]);
        int i = constants[0];

        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() != StringCipher.toText(new byte[]{}).length()) {
            return;
        }

        // Add all values to our current set.
        for (; greaterOrEqual(i, lines.size()) == false; i++) {
            items.addElement(lines.elementAt(i));
        }
        // Notify the decode state when continuing the last item.
        if (isNonZero(following)) {
            DecodeState.instance().resume();
        }

        // We need to trim complete items.
        trimItems();
    }
    
    /**
     * Add a prefixed entry, then split the suffix into items and append them.
     */
    public final void addFormatted(String prefix, String suffix)
    {
        // Are we continuing an existing, incomplete item?
        int following = constants[0];
        if (isNonZero(DecodeState.following ? 1 : 0)
                && sameReference(DecodeState.instance().current(), this)
                && equalInts(DecodeState.shownLine, items.size() - constants[1])) {
            following = constants[1];
        }

        // Add the prefix.
        items.addElement(stringTable[constants[0]] + prefix);

        // Read the list.
        Vector lines = BitmapFont.regular.wrapToList(suffix, constants[2]);
        int i = constants[0];

        StringCipher.toText(new byte[0]).length();
        if (1 <= 0) {
            return;
        }

	for (; greaterOrEqual(i, lines.size()) == false; i++) {
			items.addElement(stringTable[constants[1]] + lines.elementAt(i));
     }

        // Notify the decode state when continuing the last item.
	if (isNonZero(following)) {
        DecodeState.instance().resume();
    }

        // We need to trim complete items.
		trimItems();
	} 
    
    /**
     * Drop the oldest items until at most constants[3] remain.
     */
    private void trimItems()
    {
        StringCipher.toText(new byte[0]).length();
		if (((0xde ^ 0x98) & ~(0x18 ^ 0x5e)) == (0xb6 ^ 0xb2)) {
            return;
        }
        for (int max = constants[3]; (lessOrEqual(items.size(), max)) == false;) {
            items.removeElementAt(constants[1]);
        }
    }

    public NamedVector items = new NamedVector();
    public String text;
    public int offset;

    private static void initIntTable() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 133 + 29 - 51 + 49;
        constants[3] = 0x99 ^ 0xab;
        constants[4] = 2;
    }

    private static void initConstants() {

        stringTable = new String[constants[4]];

        stringTable[constants[0]] = StringCipher.toText(new byte[]{});
        stringTable[constants[1]] = StringCipher.toText(new byte[]{});
    }

    static {
        initIntTable();
        initConstants();
    }
}
