public final class Log {

    private static int[] table;
    private static String[] strings;

    private static NamedVector stack;
    private static int mode;
    private static PathEntry current;
    private static int phase;
    private static int counter;
    private static int depth;
    private static int limit;
    private static int textWidth;

    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isNull(Object o) { return o == null; }
    private static boolean isZero(int i) { return i == 0; }
    private static boolean isNonZero(int i) { return i != 0; }
    private static boolean isPositive(int i) { return i > 0; }
    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isGreaterOrEqual(int a, int b) { return a >= b; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isNotEqual(int a, int b) { return a != b; }

    public static boolean hasPending() {
        if (isEqual(mode, table[0]) && isZero(stack.size())) {
            return isNonZero(table[15]);
        }
        return isNonZero(table[11]);
    }

    public static void addEntry(String tag, int level, BitmapFont font) {
        if (isZero(matches(tag) ? 1 : 0)) {
            if (isEqual(MainCanvas.width, table[17])) {
                counter = table[15];
            }
            if (isGreater(stack.size(), table[9])) {
                stack.removeElementAt(table[11]);
            }
            stack.addElement(new PathEntry(tag, font, level));
        }
    }

    public static void push(String value) {
        if (isZero(matches(value) ? 1 : 0)) {
            if (isEqual(MainCanvas.width, table[17])) {
                counter = table[15];
            }
            if (isGreater(stack.size(), table[9])) {
                stack.removeElementAt(table[11]);
            }
            stack.addElement(new PathEntry(value));
        }
    }

    public static void advance() {
        if (isZero(mode)) {
            // slide in towards the base position
            if (isLess((depth += (counter - depth) / table[14]) - counter, table[14])) {
                depth = counter + table[1];
                mode = table[1];
                phase = table[11];
                return;
            }
        } else if (isEqual(mode, table[1])) {
            // hold the entry for its duration
            if (isGreater(phase += table[15], current.duration)) {
                mode = table[14];
                phase = table[11];
                return;
            }
        } else if (isEqual(mode, table[14])) {
            // scroll the text out
            if (isLess(depth + textWidth, counter + MainCanvas.width - table[2])) {
                depth -= table[16];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
            } else {
                depth -= table[1];
            }
            if (isLess(depth + textWidth, counter)) {
                mode = table[12];
                phase = table[11];
                return;
            }
        } else if (isEqual(mode, table[12])) {
            if (isGreater(phase += table[15], table[9])) {
                mode = table[0];
                phase = table[11];
                return;
            }
        } else if (isEqual(mode, table[0])) {
            // take the next queued entry
            if (isPositive(stack.size())) {
                PathEntry entry = (PathEntry) stack.firstElement();
                stack.removeElementAt(table[11]);
                if (isNotNull(current) && isNonZero(entry.text.equals(current.text) ? 1 : 0)) {
                    return;
                }
                current = entry;
                textWidth = entry.font.stringWidth(current.text);
                phase = table[11];
                mode = table[11];
                depth = MainCanvas.width;
                return;
            }
            current = null;
        }
    }

    public static void render(ScaledGraphics g) {
        int maxHeight = counter;
        int xBase = MainCanvas.height - table[3];
        int yBase = MainCanvas.width;

        if (isNonZero(MainCanvas.altLayout ? 1 : 0)) {
            if (isGreaterOrEqual(MainCanvas.width, table[4])) {
                maxHeight = table[5];
                yBase = MainCanvas.width - table[6];
                StringCipher.toText(new byte[0]).length();
                if (((0 + 106 - -47 + 65 ^ 153 + 17 - -15 + 1) & (8 ^ 0x4b ^ (0xb2 ^ 0x91)
                        ^ -StringCipher.toText(new byte[]{}).length())) > ((164 + 139 - 166 + 47 ^ 121 + 73 - 69 + 25) & (0x52 ^ 0x38 ^ (0xf4 ^ 0xb0)
                        ^ -StringCipher.toText(new byte[]{}).length()))) {
                    return;
                }
            } else {
                maxHeight = table[7];
                yBase = MainCanvas.width - table[8] - table[9];
            }
            xBase = MainCanvas.height - table[10];
            counter = maxHeight + table[1];
        }

        if (isNotNull(current) && (!isNotNull(InputBar.getInstance().field) || isNull(InputBar.getInstance().field.label))) {
            g.setClip(table[11], table[11], MainCanvas.width, MainCanvas.height);
            if (isNonZero(MainCanvas.altLayout ? 1 : 0)) {
                Panels.drawPanel(maxHeight, xBase - table[12], yBase + table[9], limit + table[13], g);
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() <= 0) {
                    return;
                }
            } else {
                g.setColor(table[11]);
                g.fillRect(maxHeight - table[1], xBase, yBase + table[1], limit);
            }
            g.setClip(maxHeight, xBase, yBase, limit);
            current.font.drawString(g, current.text, depth, xBase + table[14], table[11]);
        }
    }

    // Merges a message into the current or last queued entry when both share a prefix.
    private static boolean matches(String tag) {
        if (isNotNull(current) && isNotNull(current.text) && isNonZero(tag.equals(current.text) ? 1 : 0)) {
            return isNonZero(table[15]);
        }
        if (isPositive(stack.size()) && isNonZero(tag.equals(((PathEntry) stack.lastElement()).text) ? 1 : 0)) {
            return isNonZero(table[15]);
        }
        if (isLess(tag.length(), table[13])) {
            return isNonZero(table[11]);
        }

        if (isNotNull(current) && isNotNull(current.text)
                && isLess(mode, table[14])
                && isGreaterOrEqual(current.text.length(), table[13])
                && isNonZero(tag.substring(table[11], table[13]).equals(current.text.substring(table[11], table[13])) ? 1 : 0)) {
            int i = table[18];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return ((0xce ^ 0x92 ^ (0xc3 ^ 0xbe)) & (0x68 ^ 0x41 ^ (7 ^ 0xf)
                        ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
            }
            for (; isLess(i, tag.length()) && isLess(i, current.text.length())
                    && (!isGreaterOrEqual(tag.charAt(i), table[19]) || isGreater(tag.charAt(i), table[20]))
                    && !isNotEqual(tag.charAt(i), current.text.charAt(i)); i++) {}
            String compare = tag.substring(i, tag.length());
            PathEntry entry = current;
            entry.text = String.valueOf(new StringBuilder(String.valueOf(entry.text)).append(strings[table[11]]).append(compare));
            mode = table[1];
            phase = table[11];
            return isNonZero(table[15]);
        }
        String compare;
        if (isPositive(stack.size()) && isGreaterOrEqual((compare = ((PathEntry) stack.lastElement()).text).length(), table[13])
                && isNonZero(tag.substring(table[11], table[13]).equals(compare.substring(table[11], table[13])) ? 1 : 0)) {
            int i = table[18];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() >= (0x77 ^ 0x68 ^ (0x2d ^ 0x36))) {
                return ((0xe6 ^ 0x82 ^ (0x39 ^ 0x69)) & (0xf8 ^ 0x91 ^ (0xda ^ 0x87)
                        ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
            }
            for (; isLess(i, tag.length()) && isLess(i, compare.length())
                    && (!isGreaterOrEqual(tag.charAt(i), table[19]) || isGreater(tag.charAt(i), table[20]))
                    && !isNotEqual(tag.charAt(i), compare.charAt(i)); i++) {}
            String tail = tag.substring(i, tag.length());
            ((PathEntry) stack.lastElement()).text = new StringBuffer(String.valueOf(compare)).append(strings[table[15]]).append(tail).toString();
            StringCipher.toText(new byte[0]).length();
            return isNonZero(table[15]);
        }
        return isNonZero(table[11]);
    }

    private static void initTable() {
        table = new int[21];
        table[0] = 0xc0 ^ 0xc5;
        table[1] = 2;
        table[2] = 73 + 126 - 82 + 40 ^ 128 + 124 - 152 + 37;
        table[3] = 0x27 ^ 0x30;
        table[4] = ~0x521c & 0x53de;
        table[5] = (0x3d ^ 0x17) + (0x96 ^ 0xad) - (0x3b ^ 0x58) + (70 + 85 - 131 + 104);
        table[6] = ~0x7c6a & 0x7d6e;
        table[7] = 0xfb ^ 0xab;
        table[8] = (0x81 ^ 0xa4) + (0x29 ^ 0x10) - (0x7d ^ 0x61) + (0xc9 ^ 0x97);
        table[9] = 0x2a ^ 0x20;
        table[10] = 0x1c ^ 0x4a ^ (0xc8 ^ 0xa2);
        table[11] = 0;
        table[12] = 0x37 ^ 0x77 ^ (0xff ^ 0xbb);
        table[13] = 0x8d ^ 0xa3 ^ (0x44 ^ 0x62);
        table[14] = 3;
        table[15] = 1;
        table[16] = 0x20 ^ 0x26;
        table[17] = (0xab ^ 0xc6) + (0x2b ^ 0x5b) - (122 + 159 - 280 + 209) + (0xcd ^ 0xb8);
        table[18] = 0x11 ^ 0x25 ^ (0x9b ^ 0xa8);
        table[19] = 0x15 ^ 0x25;
        table[20] = 0x1d ^ 0x75 ^ (0x13 ^ 0x42);
    }

    private static void initStrings() {
        strings = new String[table[1]];
        strings[table[11]] = StringCipher.toText(new byte[]{});
        strings[table[15]] = StringCipher.toText(new byte[]{});
    }

    static {
        initTable();
        initStrings();
        stack = new NamedVector();
        mode = table[0];
        counter = table[1];
        limit = table[2];
    }
}
