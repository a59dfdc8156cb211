/**
 * Runs a one-line scrolling ticker of text messages drawn in a bar near the bottom of the screen,
 * with all state held in static fields. addEntry and push first offer a message to merge, which
 * drops exact repeats or appends a differing tail to the current or last queued entry; anything
 * else joins a queue of bounded length. advance is meant to be called once per frame and steps a
 * five-state machine: slide in, hold, scroll out, pause, then fetch the next entry. render draws
 * the current entry clipped to the bar and, in the alternate layout, also resets marginX, which
 * advance then uses as its target position.
 */
public final class Log {

    /**
     * Constants filled by initTable and indexed everywhere below: states, pixel offsets, limits
     * and the booleans 0 and 1.
     */
    private static int[] table;
    /**
     * Two separator strings appended between merged texts; index 0 is used for the current entry,
     * index 1 for the last queued one.
     */
    private static String[] strings;

    private static NamedVector queue;
    /**
     * Holds one of table[11] (slide in), table[1] (hold), table[14] (scroll out), table[12]
     * (pause) or table[0] (fetch).
     */
    private static int state;
    private static PathEntry current;
    /**
     * Counts advance calls within the hold and pause states.
     */
    private static int timer;
    private static int marginX;
    private static int textX;
    private static int barHeight;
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

    public static boolean isIdle() {
        // True only when the machine waits in the fetch state and nothing is queued; table[15] is
        // 1 and table[11] is 0, so these yield true and false.
        if (isEqual(state, table[0]) && isZero(queue.size())) {
            return isNonZero(table[15]);
        }
        return isNonZero(table[11]);
    }

    public static void addEntry(String text, int duration, BitmapFont font) {
        if (isZero(merge(text) ? 1 : 0)) {
            // At one particular screen width the margin is reset to 1.
            if (isEqual(MainCanvas.width, table[17])) {
                marginX = table[15];
            }
            // Only one element is dropped before adding, so the queue can hold table[9] + 1
            // entries at most.
            if (isGreater(queue.size(), table[9])) {
                queue.removeElementAt(table[11]);
            }
            // Unlike push, this entry carries its own font and hold duration.
            queue.addElement(new PathEntry(text, font, duration));
        }
    }

    public static void push(String text) {
        if (isZero(merge(text) ? 1 : 0)) {
            if (isEqual(MainCanvas.width, table[17])) {
                marginX = table[15];
            }
            if (isGreater(queue.size(), table[9])) {
                queue.removeElementAt(table[11]);
            }
            queue.addElement(new PathEntry(text));
        }
    }

    public static void advance() {
        if (isZero(state)) {
            // slide in towards the base position
            if (isLess((textX += (marginX - textX) / table[14]) - marginX, table[14])) {
                textX = marginX + table[1];
                state = table[1];
                timer = table[11];
                return;
            }
        } else if (isEqual(state, table[1])) {
            // hold the entry for its duration
            if (isGreater(timer += table[15], current.duration)) {
                state = table[14];
                timer = table[11];
                return;
            }
        } else if (isEqual(state, table[14])) {
            // scroll the text out
            if (isLess(textX + textWidth, marginX + MainCanvas.width - table[2])) {
                textX -= table[16];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
            } else {
                textX -= table[1];
            }
            // The entry is finished only when its whole width has passed left of marginX.
            if (isLess(textX + textWidth, marginX)) {
                state = table[12];
                timer = table[11];
                return;
            }
        } else if (isEqual(state, table[12])) {
            // The pause lasts table[9] calls before the next entry is fetched.
            if (isGreater(timer += table[15], table[9])) {
                state = table[0];
                timer = table[11];
                return;
            }
        } else if (isEqual(state, table[0])) {
            // take the next queued entry
            if (isPositive(queue.size())) {
                PathEntry entry = (PathEntry) queue.firstElement();
                queue.removeElementAt(table[11]);
                // An entry whose text equals the one just shown is discarded. The machine stays in
                // the fetch state and tries the next entry on the following call.
                if (isNotNull(current) && isNonZero(entry.text.equals(current.text) ? 1 : 0)) {
                    return;
                }
                current = entry;
                // The width is measured once here and is used by the scroll-out tests above.
                textWidth = entry.font.stringWidth(current.text);
                timer = table[11];
                state = table[11];
                // Each new entry starts just off the right edge and slides in from there.
                textX = MainCanvas.width;
                return;
            }
            // With the queue empty, current is cleared, so render draws nothing.
            current = null;
        }
    }

    public static void render(ScaledGraphics g) {
        int left = marginX;
        int top = MainCanvas.height - table[3];
        int width = MainCanvas.width;

        // The alternate layout picks a bar position by screen width and moves marginX to follow
        // it.
        if (isNonZero(MainCanvas.altLayout ? 1 : 0)) {
            if (isGreaterOrEqual(MainCanvas.width, table[4])) {
                left = table[5];
                width = MainCanvas.width - table[6];
                StringCipher.toText(new byte[0]).length();
                if (((0 + 106 - -47 + 65 ^ 153 + 17 - -15 + 1) & (8 ^ 0x4b ^ (0xb2 ^ 0x91)
                        ^ -StringCipher.toText(new byte[]{}).length())) > ((164 + 139 - 166 + 47 ^ 121 + 73 - 69 + 25) & (0x52 ^ 0x38 ^ (0xf4 ^ 0xb0)
                        ^ -StringCipher.toText(new byte[]{}).length()))) {
                    return;
                }
            } else {
                left = table[7];
                width = MainCanvas.width - table[8] - table[9];
            }
            top = MainCanvas.height - table[10];
            marginX = left + table[1];
        }

        // The ticker is hidden while the input bar shows a field that has a label.
        if (isNotNull(current) && (!isNotNull(InputBar.getInstance().field) || isNull(InputBar.getInstance().field.label))) {
            // The clip is widened to the full screen first, so the panel or fill can extend past
            // the bar.
            g.setClip(table[11], table[11], MainCanvas.width, MainCanvas.height);
            if (isNonZero(MainCanvas.altLayout ? 1 : 0)) {
                Panels.drawPanel(left, top - table[12], width + table[9], barHeight + table[13], g);
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() <= 0) {
                    return;
                }
            } else {
                // Plain layout: a filled rectangle in colour 0, starting 2 pixels left of the bar.
                g.setColor(table[11]);
                g.fillRect(left - table[1], top, width + table[1], barHeight);
            }
            // Clipping to the bar hides text that has slid beyond either end.
            g.setClip(left, top, width, barHeight);
            current.font.drawString(g, current.text, textX, top + table[14], table[11]);
        }
    }

    // Merges a message into the current or last queued entry when both share a prefix.
    private static boolean merge(String text) {
        // An exact duplicate of the showing or last queued text is swallowed; returning true tells
        // the caller not to enqueue.
        if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
            return isNonZero(table[15]);
        }
        if (isPositive(queue.size()) && isNonZero(text.equals(((PathEntry) queue.lastElement()).text) ? 1 : 0)) {
            return isNonZero(table[15]);
        }
        // Texts shorter than table[13] never merge. This also keeps the substring calls below in
        // range.
        if (isLess(text.length(), table[13])) {
            return isNonZero(table[11]);
        }

        // Merging into the showing entry is allowed only while state is below 3, which covers
        // slide in (0) and hold (2). Both texts must agree on their first table[13] characters.
        if (isNotNull(current) && isNotNull(current.text)
                && isLess(state, table[14])
                && isGreaterOrEqual(current.text.length(), table[13])
                && isNonZero(text.substring(table[11], table[13]).equals(current.text.substring(table[11], table[13])) ? 1 : 0)) {
            // Scanning starts at table[18]. It stops at the first character that differs, at the
            // end of either text, or at a character inside the range table[19]..table[20]. The
            // rest of the new text from that point becomes the appended tail, which is empty if
            // the scan reaches the text's end.
            int i = table[18];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return ((0xce ^ 0x92 ^ (0xc3 ^ 0xbe)) & (0x68 ^ 0x41 ^ (7 ^ 0xf)
                        ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
            }
            for (; isLess(i, text.length()) && isLess(i, current.text.length())
                    && (!isGreaterOrEqual(text.charAt(i), table[19]) || isGreater(text.charAt(i), table[20]))
                    && !isNotEqual(text.charAt(i), current.text.charAt(i)); i++) {}
            String tail = text.substring(i, text.length());
            PathEntry entry = current;
            entry.text = String.valueOf(new StringBuilder(String.valueOf(entry.text)).append(strings[table[11]]).append(tail));
            // Restarting the hold gives the lengthened text a full duration again.
            state = table[1];
            timer = table[11];
            return isNonZero(table[15]);
        }
        String last;
        // Same prefix rule against the newest queued entry, which is extended in place with no
        // change of state.
        if (isPositive(queue.size()) && isGreaterOrEqual((last = ((PathEntry) queue.lastElement()).text).length(), table[13])
                && isNonZero(text.substring(table[11], table[13]).equals(last.substring(table[11], table[13])) ? 1 : 0)) {
            int i = table[18];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() >= (0x77 ^ 0x68 ^ (0x2d ^ 0x36))) {
                return ((0xe6 ^ 0x82 ^ (0x39 ^ 0x69)) & (0xf8 ^ 0x91 ^ (0xda ^ 0x87)
                        ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
            }
            for (; isLess(i, text.length()) && isLess(i, last.length())
                    && (!isGreaterOrEqual(text.charAt(i), table[19]) || isGreater(text.charAt(i), table[20]))
                    && !isNotEqual(text.charAt(i), last.charAt(i)); i++) {}
            String tail = text.substring(i, text.length());
            ((PathEntry) queue.lastElement()).text = new StringBuffer(String.valueOf(last)).append(strings[table[15]]).append(tail).toString();
            StringCipher.toText(new byte[0]).length();
            return isNonZero(table[15]);
        }
        // No duplicate or shared prefix was found, so the caller queues the text as a new entry.
        return isNonZero(table[11]);
    }

    private static void initTable() {
        // Twenty-one constants, indexed 0 to 20.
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
        // The table must be built first, because initStrings and the assignments below read it.
        initTable();
        initStrings();
        queue = new NamedVector();
        // The ticker starts in the fetch state, so the first advance call takes the first queued
        // entry.
        state = table[0];
        marginX = table[1];
        barHeight = table[2];
    }
}
