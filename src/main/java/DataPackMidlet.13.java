// Scrolling message ticker fed from a queue of pending messages
public final class DataPackMidlet
{
    private static int marginX;
    private static int textX;
    private static int[] values;
    public static int barHeight;
    private static int timer;
    private static PathEntry current;
    private static String[] separators;
    private static NamedVector skin;
    private static int textWidth;
    // 0: slide in, values[1]: hold, values[10]: scroll out, values[6]: pause, values[0]: take next
    private static int state;

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static void initValues() {
        DataPackMidlet.values = new int[16];
        DataPackMidlet.values[0] = 5;
        DataPackMidlet.values[1] = StringCipher.toText(new byte[] {}).length();
        DataPackMidlet.values[2] = 15;
        DataPackMidlet.values[3] = 16;
        DataPackMidlet.values[4] = 0;
        DataPackMidlet.values[5] = -6;
        DataPackMidlet.values[6] = 4;
        DataPackMidlet.values[7] = 10;
        DataPackMidlet.values[8] = 8;
        DataPackMidlet.values[9] = 20;
        DataPackMidlet.values[10] = StringCipher.toText(new byte[] {}).length();
        DataPackMidlet.values[11] = StringCipher.toText(new byte[] {}).length();
        DataPackMidlet.values[12] = 160;
        DataPackMidlet.values[13] = 6;
        DataPackMidlet.values[14] = 7;
        DataPackMidlet.values[15] = 128;
    }
    
    private static void initStrings() {
        DataPackMidlet.separators = new String[DataPackMidlet.values[1]];
        DataPackMidlet.separators[DataPackMidlet.values[4]] = StringCipher.toText(new byte[] {});
        DataPackMidlet.separators[DataPackMidlet.values[11]] = StringCipher.toText(new byte[] {});
    }
    
    public static void parse(final String s, final int n, final BitmapFont bitmapFont) {
        final String text = s;
        int skip;
        // Skip text that is already showing
        if (isNotNull(DataPackMidlet.current) && isNotNull(DataPackMidlet.current.text) && isNonZero(s.equals(DataPackMidlet.current.text) ? 1 : 0)) {
            skip = DataPackMidlet.values[11];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[] {}).length() == 0) {
                return;
            }
        }
        else if (isPositive(DataPackMidlet.skin.size()) && isNonZero(s.equals(((PathEntry)DataPackMidlet.skin.lastElement()).text) ? 1 : 0)) {
            skip = DataPackMidlet.values[11];
            StringCipher.toText(new byte[0]).length();
            if ((102 ^ 85 ^ (6 ^ 53)) != 0) {
                return;
            }
        }
        else if (isAtLeast(s.length(), DataPackMidlet.values[8])) {
            // Same leading characters as the message on screen: append the differing tail to it
            if (isNotNull(DataPackMidlet.current) && isNotNull(DataPackMidlet.current.text) && isLess(DataPackMidlet.state, DataPackMidlet.values[10]) && isAtLeast(DataPackMidlet.current.text.length(), DataPackMidlet.values[8]) && isNonZero(s.substring(DataPackMidlet.values[4], DataPackMidlet.values[8]).equals(DataPackMidlet.current.text.substring(DataPackMidlet.values[4], DataPackMidlet.values[8])) ? 1 : 0)) {
                int i = DataPackMidlet.values[14];
                StringCipher.toText(new byte[0]).length();
                if (((43 ^ 100) & (45 + 35 - 10 + 57 ^ 48 ^ -StringCipher.toText(new byte[] {}).length())) > (83 ^ 87)) {
                    return;
                }
                while (isLess(i, text.length()) && isLess(i, DataPackMidlet.current.text.length()) && !isNotEqual(text.charAt(i), DataPackMidlet.current.text.charAt(i))) {
                    ++i;
                }
                final String substring = text.substring(i, text.length());
                final PathEntry entry = DataPackMidlet.current;
                entry.text = String.valueOf(new StringBuilder(String.valueOf(entry.text)).append(DataPackMidlet.separators[DataPackMidlet.values[4]]).append(substring));
                DataPackMidlet.state = DataPackMidlet.values[1];
                DataPackMidlet.timer = DataPackMidlet.values[4];
                skip = DataPackMidlet.values[11];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() == (49 ^ 53)) {
                    return;
                }
            }
            else {
                String last;
                if (isPositive(DataPackMidlet.skin.size()) && isAtLeast((last = ((PathEntry)DataPackMidlet.skin.lastElement()).text).length(), DataPackMidlet.values[8]) && isNonZero(s.substring(DataPackMidlet.values[4], DataPackMidlet.values[8]).equals(last.substring(DataPackMidlet.values[4], DataPackMidlet.values[8])) ? 1 : 0)) {
                    int i2 = DataPackMidlet.values[14];
                    StringCipher.toText(new byte[0]).length();
                    if (null != null) {
                        return;
                    }
                    while (isLess(i2, text.length()) && isLess(i2, last.length()) && !isNotEqual(text.charAt(i2), last.charAt(i2))) {
                        ++i2;
                    }
                    final String substring2 = text.substring(i2, text.length());
                    // Append the differing tail to the last queued message
                    ((PathEntry)DataPackMidlet.skin.lastElement()).text = new StringBuffer(String.valueOf(last)).append(DataPackMidlet.separators[DataPackMidlet.values[11]]).append(substring2).toString();
                    StringCipher.toText(new byte[0]).length();
                    skip = DataPackMidlet.values[11];
                    StringCipher.toText(new byte[0]).length();
                    if ((0xAF9AD0EB ^ 0xEB217576) >> 31 != (3 & 0x557DB584)) {
                        return;
                    }
                }
                else {
                    skip = DataPackMidlet.values[4];
                }
            }
        }
        else {
            skip = DataPackMidlet.values[4];
        }
        if (isZero(skip)) {
            if (isEqual(MainCanvas.width, DataPackMidlet.values[15])) {
                DataPackMidlet.marginX = DataPackMidlet.values[11];
            }
            if (isGreater(DataPackMidlet.skin.size(), DataPackMidlet.values[7])) {
                DataPackMidlet.skin.removeElementAt(DataPackMidlet.values[4]);
            }
            DataPackMidlet.skin.addElement(new PathEntry(s, bitmapFont, n));
        }
    }
    
    public static void draw(final ScaledGraphics graphics) {
        int top;
        if (isNonZero(MainCanvas.headerVisible ? 1 : 0)) {
            top = DataPackMidlet.values[3];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[] {}).length() == -StringCipher.toText(new byte[] {}).length()) {
                return;
            }
        }
        else {
            top = DataPackMidlet.values[4];
        }
        final int y = top;
        final int width = MainCanvas.width;
        if (isNotNull(DataPackMidlet.current)) {
            graphics.setColor(DataPackMidlet.values[4], DataPackMidlet.values[4], MainCanvas.width, MainCanvas.height);
            if (isZero(MainCanvas.flatStyle ? 1 : 0)) {
                BranchResolver.configureCipher(DataPackMidlet.values[5], y - DataPackMidlet.values[6], width + DataPackMidlet.values[7], DataPackMidlet.barHeight + DataPackMidlet.values[8], graphics);
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() != StringCipher.toText(new byte[] {}).length()) {
                    return;
                }
            }
            else {
                graphics.translate(DataPackMidlet.values[4]);
                graphics.drawRect(DataPackMidlet.values[4], y, width, DataPackMidlet.barHeight);
            }
            graphics.setColor(DataPackMidlet.values[4], y, width, DataPackMidlet.barHeight + DataPackMidlet.values[0]);
            DataPackMidlet.current.font.drawTiles(graphics, DataPackMidlet.current.text, DataPackMidlet.textX, y + DataPackMidlet.values[0], DataPackMidlet.values[4]);
        }
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isLess(final int v1, final int v2) {
        return v1 < v2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isGreater(final int v1, final int v2) {
        return v1 > v2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    static {
        initValues();
        initStrings();
        DataPackMidlet.skin = new NamedVector();
        DataPackMidlet.state = DataPackMidlet.values[0];
        DataPackMidlet.marginX = DataPackMidlet.values[1];
        DataPackMidlet.barHeight = DataPackMidlet.values[2];
    }

    public static void update() {
        if (isNonZero(MainCanvas.flatStyle ? 1 : 0)) {
            DataPackMidlet.barHeight = DataPackMidlet.values[9];
        }
        if (isZero(DataPackMidlet.state)) {
            // Ease the text in towards the left margin
            if (isLess((DataPackMidlet.textX += (DataPackMidlet.marginX - DataPackMidlet.textX) / DataPackMidlet.values[10]) - DataPackMidlet.marginX, DataPackMidlet.values[10])) {
                DataPackMidlet.textX = DataPackMidlet.marginX + DataPackMidlet.values[1];
                DataPackMidlet.state = DataPackMidlet.values[1];
                DataPackMidlet.timer = DataPackMidlet.values[4];
                return;
            }
        }
        else if (isEqual(DataPackMidlet.state, DataPackMidlet.values[1])) {
            if (isGreater(DataPackMidlet.timer += DataPackMidlet.values[11], DataPackMidlet.current.duration)) {
                DataPackMidlet.state = DataPackMidlet.values[10];
                DataPackMidlet.timer = DataPackMidlet.values[4];
                return;
            }
        }
        else if (isEqual(DataPackMidlet.state, DataPackMidlet.values[10])) {
            // Scroll the text out to the left
            if (isLess(DataPackMidlet.textX + DataPackMidlet.textWidth, DataPackMidlet.marginX + MainCanvas.width - DataPackMidlet.values[12])) {
                DataPackMidlet.textX -= DataPackMidlet.values[13];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() == DataPackMidlet.values[4]) {
                    return;
                }
            }
            else {
                DataPackMidlet.textX -= DataPackMidlet.values[1];
            }
            if (isLess(DataPackMidlet.textX + DataPackMidlet.textWidth, DataPackMidlet.marginX)) {
                DataPackMidlet.state = DataPackMidlet.values[6];
                DataPackMidlet.timer = DataPackMidlet.values[4];
                return;
            }
        }
        else if (isEqual(DataPackMidlet.state, DataPackMidlet.values[6])) {
            if (isGreater(DataPackMidlet.timer += DataPackMidlet.values[11], DataPackMidlet.values[7])) {
                DataPackMidlet.state = DataPackMidlet.values[0];
                DataPackMidlet.timer = DataPackMidlet.values[4];
                return;
            }
        }
        else if (isEqual(DataPackMidlet.state, DataPackMidlet.values[0])) {
            if (isPositive(DataPackMidlet.skin.size())) {
                final PathEntry entry = (PathEntry)DataPackMidlet.skin.firstElement();
                DataPackMidlet.skin.removeElementAt(DataPackMidlet.values[4]);
                if (isNotNull(DataPackMidlet.current) && isNonZero(entry.text.equals(DataPackMidlet.current.text) ? 1 : 0)) {
                    return;
                }
                DataPackMidlet.current = entry;
                DataPackMidlet.textWidth = entry.font.getLength(DataPackMidlet.current.text);
                DataPackMidlet.timer = DataPackMidlet.values[4];
                DataPackMidlet.state = DataPackMidlet.values[4];
                DataPackMidlet.textX = MainCanvas.width;
                return;
            }
            DataPackMidlet.current = null;
            if (isNonZero(MainCanvas.flatStyle ? 1 : 0)) {
                DataPackMidlet.barHeight = DataPackMidlet.values[4];
            }
        }
    }
}
