import javax.microedition.lcdui.Image;

public final class DateStamp {

    public Image image;
    public RecordSettings buffer;
    private static String[] stringTable;

    private static int[] flags;
    public int index;
    public NamedVector items;
    public int height;

    // Fills the string table with the decoded strings.
    private static void initTables() {
        stringTable = new String[(flags[9])];
        stringTable[(flags[0])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[1])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[31])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[23])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[32])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[25])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[2])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[3])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[4])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[5])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[7])] = StringCipher.toText(new byte[]{});
stringTable[(flags[8])] = StringCipher.toText(new byte[0]);
    }

    public final boolean isActive(){
        return isEqual(buffer.state, flags[30]) ? ((flags[ 1]) != 0)  : ((flags[ 0]) != 0) ;
    }


    public int findMatch() {
        if (isValid(items)) {
            int j = (flags[0]);
            StringCipher.toText(new byte[0]).length();
            // Never true: the decoded string's negated length is not positive.
            if (-StringCipher.toText(new byte[]{}).length() > 0) {
                return (0x49 ^ 0x56) & ~(0xb8 ^ 0xa7);
            }
            for (; !isAtLeast(j,  items.size()); j++) {
                TextBuilder element = (TextBuilder) items.elementAt(j);
                if (isValid(element) && isEqual(element.code, flags[26])) {
                    return element.offset;
                }
            }
        }
        return (flags[27]);
    }
}
