/**
 * Shows a speech bubble above a StreamDecoder, with wrapped text, a rounded box and a pointer
 * sprite. create builds one bubble, makes it the owner's speechBubble and adds it to instances;
 * update then follows the owner, counts down, slides the bubble in and drops it once it times out
 * or is replaced. dispatch splits text into parts; a multi-part message is kept in the static
 * head, and each codes[4] event passed to handle replaces head with a bubble for the next part.
 * Only one multi-part sequence can run at a time, because every call goes through the shared head.
 */
public final class PooledTask extends EventSink implements TaskListener {
    public static PooledTask head = null;

    private int width = codes[0];
    private int lift;
    private int timeLeft;
    private int partIndex;

    private int ownerY;
    private StreamDecoder owner;
    private int slideOffset;
    private int ownerX;
    private String[] lines;

    private String[] parts;
    /**
     * Command shared by every bubble of one multi-part message; its listener is the first head,
     * and each later head copies it.
     */
    public SpriteItem nextCommand;

    private boolean active;

    private static String[] labels;
    private static int[] codes;
    static {
        initCodes();
        initStrings();
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    @Override
    public final void handle(int code, Object payload) {
        // Uses the static head rather than this. With three parts, head starts at index 0; two
        // events build parts 1 and 2, and the third finds 3 >= 3 and ends the sequence.
        if (isEqual(code, codes[4])) {
            // Move on to the next part of the split message
            int nextPart = head.partIndex + 1;
            if (isAtLeast(nextPart, head.parts.length)) {
                head.owner.speechBubble = null;
                head = null;
                return;
            }
            // The next part gets whatever time the current head has left, not a fresh duration.
            PooledTask task = create(head.parts[nextPart], head.timeLeft, head.owner);
            task.partIndex = nextPart;
            task.parts = head.parts;
            task.nextCommand = head.nextCommand;
            head = task;
        }
    }

    public static PooledTask create(String text, int time, StreamDecoder decoder) {
        PooledTask task = new PooledTask();
        // Texts shorter than codes[5] characters get the narrower width codes[6]; the MainCanvas
        // check below runs after this and overrides both widths.
        if (isLessThan(text.length(), codes[5])) task.width = codes[6];
        if (isEqual(MainCanvas.width, codes[7])) task.width = codes[7];
        // Lines wrap at codes[5] pixels less than the box width, leaving an inner margin.
        task.lines = BitmapFont.regular.wrapText(text, task.width - codes[5]);
        task.timeLeft = time;
        task.owner = decoder;
        task.ownerX = decoder.x;
        task.ownerY = decoder.y;
        // Registering here replaces any earlier bubble on this owner; that older bubble sees the
        // mismatch in its next update and removes itself.
        decoder.speechBubble = task;
        // Starts offset downward; update lowers it by 1 per tick until it reaches 1, so the bubble
        // slides upward into place.
        task.slideOffset = codes[8];

        instances.addElement(task);

        return task;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isSame(Object o, Object o1) {
        return o == o1;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static void initCodes() {
        codes = new int[17];
        codes[0] = 33 ^ 69;
        codes[1] = (102 ^ 62) & ~(81 ^ 9);
        codes[2] = 1;
        codes[3] = ~18449 & 19449;
        codes[4] = -(~3780 & 20205) & (~133 & 24557);
        codes[5] = 43 ^ 33;
        codes[6] = 80 ^ 16;
        codes[7] = 81 + 100 - 149 + 96;
        codes[8] = 127 ^ 31 ^ (199 ^ 160);
        codes[9] = 0xFFFFFF;
        codes[10] = 2;
        codes[11] = 188 ^ 131 ^ (173 ^ 157);
        codes[12] = 118 ^ 122;
        codes[13] = ~27730 & 28671;
        codes[14] = StringCipher.toText(new byte[]{}).length();
        codes[15] = 189 ^ 172;
        codes[16] = 135 ^ 131;
    }

    @Override
    public final void update() {
        if (isNonNull(owner)) {
            ownerX = owner.x;
            ownerY = owner.y;
            // The bubble sits codes[5] above the owner's height, and it tracks the owner every
            // tick while an owner is set.
            lift = owner.height + codes[5];
        }
        if (isPositive(timeLeft)) {
            timeLeft -= codes[2];
        }
        if (isGreater(slideOffset, codes[2])) {
            slideOffset -= codes[2];
        }
        // Removed when the owner now shows another bubble or none at all, or when time runs out.
        // With no owner, only the timeout applies.
        if (isNonNull(owner) && isNonNull(owner.speechBubble) && !isSame(owner.speechBubble, this)
                || isNonNull(owner) && !isNonNull(owner.speechBubble)
                || isZero(timeLeft)) {
            instances.removeElement(this);
            StringCipher.toText(new byte[0]).length();
            instances.removeElement(this);
            StringCipher.toText(new byte[0]).length();
        }
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    public PooledTask() {
        active = codes[1] != 0;
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    private static void initStrings() {
        labels = new String[codes[2]];
        labels[codes[1]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void draw(ScaledGraphics g) {
        int x = ownerX;
        int y = ownerY;

        g.setColor(codes[9]);
        // Box is centred on x (width / 2), placed above lift, and is (lines + 1) rows of codes[12]
        // tall. The outline below uses the same origin.
        g.fillRoundRect(x - width / codes[10] - codes[2], y - lift - codes[11] + slideOffset - lines.length * codes[12] - codes[5], width + codes[10], (lines.length + codes[2]) * codes[12] + codes[2], codes[12], codes[12]);
        g.setColor(codes[1]);
        g.drawRoundRect(x - width / codes[10] - codes[2], y - lift - codes[11] + slideOffset - lines.length * codes[12] - codes[5], width + codes[2], (lines.length + codes[2]) * codes[12], codes[12], codes[12]);
        // Pointer sprite drawn just under the box, toward the owner.
        SpriteSheet.paintTransformed(g, codes[13], x - codes[14], y - lift - codes[11] + slideOffset + codes[10], codes[1], codes[15]);

        int line = codes[1]; StringCipher.toText(new byte[0]).length();
        if (false) {
            return;
        }
        for (; isLessThan(line, lines.length); line++) {
            // Each line steps down by codes[12] from a top that rises with the line count, so the
            // text grows upward.
            BitmapFont.dark.drawString(g, lines[line], x, y - lift - codes[11] + slideOffset + line * codes[12] - lines.length * codes[12] - codes[16], codes[10]);
        }
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    public static void dispatch(String text, int i, StreamDecoder decoder) {
        String[] parts;
        // The separator in labels decides the split; text without it gives one part and a
        // standalone bubble with duration codes[3].
        if (isEqual((parts = MidletUtils.split(text, labels[codes[1]])).length, codes[2])) {
            create(parts[codes[1]], codes[3], decoder); StringCipher.toText(new byte[0]).length(); StringCipher.toText(new byte[0]).length(); if ((58 ^ 106 ^ (49 ^ 101)) == 0) { return; }
        }
        else {
            (head = create(parts[codes[1]], codes[3], decoder)).partIndex = codes[1];
            head.parts = parts;
            // The SpriteItem carries event code codes[4] with head as listener, which is what
            // drives handle to advance parts.
            head.nextCommand = new SpriteItem(Constants.spriteKind, head, codes[4], null);
        }
    }
}
