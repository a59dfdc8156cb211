// Scrolling message ticker fed from a queue of pending messages
public final class MessageTicker
{
    /**
     * The left edge the text settles at: 2 at start, and 1 once a message is queued on a screen
     * 128 px wide.
     */
    private static int marginX;
    /**
     * Current x of the text, moved by update and read by draw.
     */
    private static int textX;
    /**
     * Constants read by index throughout. For example, values[8] = 8 is the merge prefix length,
     * and values[7] = 10 is both the queue limit and the pause length.
     */
    private static int[] values;
    /**
     * 15 at start. In flat style update sets it to 20 each call and to 0 when the queue is empty.
     */
    public static int barHeight;
    /**
     * Counts update steps in the hold and pause states; reset to 0 on every state change.
     */
    private static int timer;
    /**
     * The message on screen; null once the queue has run empty, which makes draw show nothing.
     */
    private static PathEntry current;
    private static String[] separators;
    /**
     * Pending messages, oldest first. At most 11 are kept, because addEntry drops the oldest only
     * when the size is above 10 before adding.
     */
    private static NamedVector queue;
    /**
     * Pixel width of current.text in its own font; the scroll-out checks depend on it.
     */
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
    
    /**
     * Must run before initStrings, the static block and any method, since every constant comes
     * from this table.
     */
    private static void initValues() {
        MessageTicker.values = new int[16];
        MessageTicker.values[0] = 5;
        MessageTicker.values[1] = 2;
        MessageTicker.values[2] = 15;
        MessageTicker.values[3] = 16;
        MessageTicker.values[4] = 0;
        MessageTicker.values[5] = -6;
        MessageTicker.values[6] = 4;
        MessageTicker.values[7] = 10;
        MessageTicker.values[8] = 8;
        MessageTicker.values[9] = 20;
        MessageTicker.values[10] = 3;
        MessageTicker.values[11] = 1;
        MessageTicker.values[12] = 160;
        MessageTicker.values[13] = 6;
        MessageTicker.values[14] = 7;
        MessageTicker.values[15] = 128;
    }
    
    private static void initStrings() {
        // There are two separators: index 0 joins a tail to the message on screen, and index 1
        // joins a tail to the last queued message.
        MessageTicker.separators = new String[MessageTicker.values[1]];
        MessageTicker.separators[MessageTicker.values[4]] = StringCipher.toText(new byte[] {});
        MessageTicker.separators[MessageTicker.values[11]] = StringCipher.toText(new byte[] {});
    }
    
    /**
     * Queues text unless it exactly repeats the message on screen or the last queued one. A text
     * of at least 8 characters whose first 8 match one of those is merged into it instead: the
     * text from the first differing index is appended after a separator, and nothing new is
     * queued. Shorter texts are queued unless they are exact repeats.
     */
    public static void addEntry(final String text, final int duration, final BitmapFont font) {
        // text must not be null, because equals, length and substring are called on it.
        int skip;
        // Skip text that is already showing
        if (isNotNull(MessageTicker.current) && isNotNull(MessageTicker.current.text) && isNonZero(text.equals(MessageTicker.current.text) ? 1 : 0)) {
            skip = MessageTicker.values[11];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[] {}).length() == 0) {
                return;
            }
        }
        else if (isPositive(MessageTicker.queue.size()) && isNonZero(text.equals(((PathEntry)MessageTicker.queue.lastElement()).text) ? 1 : 0)) {
            // Also drops a text equal to the last queued message.
            skip = MessageTicker.values[11];
            StringCipher.toText(new byte[0]).length();
            if ((102 ^ 85 ^ (6 ^ 53)) != 0) {
                return;
            }
        }
        else if (isAtLeast(text.length(), MessageTicker.values[8])) {
            // Same leading characters as the message on screen: append the differing tail to it
            if (isNotNull(MessageTicker.current) && isNotNull(MessageTicker.current.text) && isLess(MessageTicker.state, MessageTicker.values[10]) && isAtLeast(MessageTicker.current.text.length(), MessageTicker.values[8]) && isNonZero(text.substring(MessageTicker.values[4], MessageTicker.values[8]).equals(MessageTicker.current.text.substring(MessageTicker.values[4], MessageTicker.values[8])) ? 1 : 0)) {
                // The on-screen message is merged into only while state is below 3, i.e. sliding
                // in or held, not while it scrolls out. The first 8 characters already match, so
                // the scan from index 7 finds the first differing index. Example: on screen
                // "Score: 10", new "Score: 12" stops at 8, and the tail "2" is appended.
                int i = MessageTicker.values[14];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
                while (isLess(i, text.length()) && isLess(i, MessageTicker.current.text.length()) && !isNotEqual(text.charAt(i), MessageTicker.current.text.charAt(i))) {
                    ++i;
                }
                final String tail = text.substring(i, text.length());
                final PathEntry entry = MessageTicker.current;
                entry.text = String.valueOf(new StringBuilder(String.valueOf(entry.text)).append(MessageTicker.separators[MessageTicker.values[4]]).append(tail));
                // Width is measured again and the hold restarts at 0, so the longer text is held
                // for its full duration before scrolling.
                MessageTicker.textWidth = entry.font.stringWidth(entry.text);
                MessageTicker.state = MessageTicker.values[1];
                MessageTicker.timer = MessageTicker.values[4];
                skip = MessageTicker.values[11];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() == (49 ^ 53)) {
                    return;
                }
            }
            else {
                String last;
                // Same prefix test against the last queued message, used only when the on-screen
                // message did not take the merge.
                if (isPositive(MessageTicker.queue.size()) && isAtLeast((last = ((PathEntry)MessageTicker.queue.lastElement()).text).length(), MessageTicker.values[8]) && isNonZero(text.substring(MessageTicker.values[4], MessageTicker.values[8]).equals(last.substring(MessageTicker.values[4], MessageTicker.values[8])) ? 1 : 0)) {
                    int i = MessageTicker.values[14];
                    StringCipher.toText(new byte[0]).length();
                    if (null != null) {
                        return;
                    }
                    while (isLess(i, text.length()) && isLess(i, last.length()) && !isNotEqual(text.charAt(i), last.charAt(i))) {
                        ++i;
                    }
                    final String tail = text.substring(i, text.length());
                    // Append the differing tail to the last queued message
                    ((PathEntry)MessageTicker.queue.lastElement()).text = new StringBuffer(String.valueOf(last)).append(MessageTicker.separators[MessageTicker.values[11]]).append(tail).toString();
                    StringCipher.toText(new byte[0]).length();
                    skip = MessageTicker.values[11];
                    StringCipher.toText(new byte[0]).length();
                    if ((0xAF9AD0EB ^ 0xEB217576) >> 31 != (3 & 0x557DB584)) {
                        return;
                    }
                }
                else {
                    skip = MessageTicker.values[4];
                }
            }
        }
        else {
            skip = MessageTicker.values[4];
        }
        // A screen 128 px wide moves the resting margin in to 1 px.
        if (isZero(skip)) {
            if (isEqual(MainCanvas.width, MessageTicker.values[15])) {
                MessageTicker.marginX = MessageTicker.values[11];
            }
            if (isGreater(MessageTicker.queue.size(), MessageTicker.values[7])) {
                MessageTicker.queue.removeElementAt(MessageTicker.values[4]);
            }
            // The duration passed here becomes the number of hold steps in update.
            MessageTicker.queue.addElement(new PathEntry(text, font, duration));
        }
    }
    
    /**
     * Draws nothing while no message is current. The bar sits 16 px down when the header shows,
     * otherwise at the top, and the text is drawn 5 px below the bar's top.
     */
    public static void draw(final ScaledGraphics graphics) {
        int top;
        if (isNonZero(MainCanvas.headerVisible ? 1 : 0)) {
            top = MessageTicker.values[3];
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[] {}).length() == -StringCipher.toText(new byte[] {}).length()) {
                return;
            }
        }
        else {
            top = MessageTicker.values[4];
        }
        final int y = top;
        final int width = MainCanvas.width;
        if (isNotNull(MessageTicker.current)) {
            graphics.setClip(MessageTicker.values[4], MessageTicker.values[4], MainCanvas.width, MainCanvas.height);
            if (isZero(MainCanvas.flatStyle ? 1 : 0)) {
                // The panel overhangs the bar by 6 px on the left, 4 px on the right, and 4 px
                // above and below.
                Panels.drawPanel(MessageTicker.values[5], y - MessageTicker.values[6], width + MessageTicker.values[7], MessageTicker.barHeight + MessageTicker.values[8], graphics);
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() != StringCipher.toText(new byte[] {}).length()) {
                    return;
                }
            }
            else {
                // Flat style draws only an outline in color 0 around the bar.
                graphics.setColor(MessageTicker.values[4]);
                graphics.drawRect(MessageTicker.values[4], y, width, MessageTicker.barHeight);
            }
            // Clipping to the bar's width and height plus 5 px keeps text outside the bar from
            // showing while it slides or scrolls.
            graphics.setClip(MessageTicker.values[4], y, width, MessageTicker.barHeight + MessageTicker.values[0]);
            MessageTicker.current.font.drawString(graphics, MessageTicker.current.text, MessageTicker.textX, y + MessageTicker.values[0], MessageTicker.values[4]);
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
        // initValues must come first, because initStrings and the lines below read values.
        initValues();
        initStrings();
        MessageTicker.queue = new NamedVector();
        // Starting in take-next makes the first update pull the first queued message.
        MessageTicker.state = MessageTicker.values[0];
        MessageTicker.marginX = MessageTicker.values[1];
        MessageTicker.barHeight = MessageTicker.values[2];
    }

    /**
     * Advances the ticker one step per call: slide in, hold for the message's duration, scroll
     * out, pause 11 steps, then take the next queued message. Before any message has been taken,
     * only state 5 runs, so current is not read.
     */
    public static void update() {
        if (isNonZero(MainCanvas.flatStyle ? 1 : 0)) {
            MessageTicker.barHeight = MessageTicker.values[9];
        }
        if (isZero(MessageTicker.state)) {
            // Ease the text in towards the left margin
            if (isLess((MessageTicker.textX += (MessageTicker.marginX - MessageTicker.textX) / MessageTicker.values[10]) - MessageTicker.marginX, MessageTicker.values[10])) {
                // Reached once the text is within 3 px of marginX. Each step closes a third of the
                // gap with integer division, e.g. from 176 toward 2 it goes 118, 80, 54, and so
                // on. That division stalls 2 px short, so the text snaps to marginX + 2 and
                // holding begins.
                MessageTicker.textX = MessageTicker.marginX + MessageTicker.values[1];
                MessageTicker.state = MessageTicker.values[1];
                MessageTicker.timer = MessageTicker.values[4];
                return;
            }
        }
        else if (isEqual(MessageTicker.state, MessageTicker.values[1])) {
            // Hold ends after duration + 1 steps, and scrolling out starts.
            if (isGreater(MessageTicker.timer += MessageTicker.values[11], MessageTicker.current.duration)) {
                MessageTicker.state = MessageTicker.values[10];
                MessageTicker.timer = MessageTicker.values[4];
                return;
            }
        }
        else if (isEqual(MessageTicker.state, MessageTicker.values[10])) {
            // Scroll the text out to the left
            if (isLess(MessageTicker.textX + MessageTicker.textWidth, MessageTicker.marginX + MainCanvas.width - MessageTicker.values[12])) {
                // The text moves 6 px per step while its right end is left of marginX + width -
                // 160, otherwise only 2 px, so a long text creeps until its end comes near.
                MessageTicker.textX -= MessageTicker.values[13];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
            }
            else {
                MessageTicker.textX -= MessageTicker.values[1];
            }
            // Once the right end passes marginX, the text is fully out and the pause starts.
            if (isLess(MessageTicker.textX + MessageTicker.textWidth, MessageTicker.marginX)) {
                MessageTicker.state = MessageTicker.values[6];
                MessageTicker.timer = MessageTicker.values[4];
                return;
            }
        }
        else if (isEqual(MessageTicker.state, MessageTicker.values[6])) {
            // The pause between messages lasts 11 steps before take-next.
            if (isGreater(MessageTicker.timer += MessageTicker.values[11], MessageTicker.values[7])) {
                MessageTicker.state = MessageTicker.values[0];
                MessageTicker.timer = MessageTicker.values[4];
                return;
            }
        }
        else if (isEqual(MessageTicker.state, MessageTicker.values[0])) {
            if (isPositive(MessageTicker.queue.size())) {
                final PathEntry entry = (PathEntry)MessageTicker.queue.firstElement();
                MessageTicker.queue.removeElementAt(MessageTicker.values[4]);
                // A queued text equal to the message just shown is discarded; the state stays at
                // take-next, so the next call tries the following entry.
                if (isNotNull(MessageTicker.current) && isNonZero(entry.text.equals(MessageTicker.current.text) ? 1 : 0)) {
                    return;
                }
                MessageTicker.current = entry;
                MessageTicker.textWidth = entry.font.stringWidth(MessageTicker.current.text);
                MessageTicker.timer = MessageTicker.values[4];
                MessageTicker.state = MessageTicker.values[4];
                // The text starts just off the right edge and slides in from there.
                MessageTicker.textX = MainCanvas.width;
                return;
            }
            // With the queue empty, current becomes null so draw shows nothing. Flat style also
            // sets barHeight to 0, though the next call first sets it back to 20.
            MessageTicker.current = null;
            if (isNonZero(MainCanvas.flatStyle ? 1 : 0)) {
                MessageTicker.barHeight = MessageTicker.values[4];
            }
        }
    }
}
