public final class PooledTask extends EventSink implements TaskListener {
    public static PooledTask head = null;

    private int baseIndex = codes[0];
    private int stride;
    private int position;
    private int offset;

    private int frameCount;
    private StreamDecoder owner;
    private int count;
    private int extent;
    private String[] names;

    private String[] parts;
    public SpriteItem session;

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
    public final void handle(int i, Object o) {
        if (isEqual(i, codes[4])) {
            // Move on to the next part of the split message
            int i1 = head.offset + 1;
            if (isAtLeast(i1, head.parts.length)) {
                head.owner.speechBubble = null;
                head = null;
                return;
            }
            PooledTask task = create(head.parts[i1], head.position, head.owner);
            task.offset = i1;
            task.parts = head.parts;
            task.session = head.session;
            head = task;
        }
    }

    public static PooledTask create(String s, int i, StreamDecoder decoder) {
        PooledTask task = new PooledTask();
        if (isLessThan(s.length(), codes[5])) task.baseIndex = codes[6];
        if (isEqual(MainCanvas.width, codes[7])) task.baseIndex = codes[7];
        task.names = BitmapFont.regular.wrapText(s, task.baseIndex - codes[5]);
        task.position = i;
        task.owner = decoder;
        task.extent = decoder.x;
        task.frameCount = decoder.y;
        decoder.speechBubble = task;
        task.count = codes[8];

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
            extent = owner.x;
            frameCount = owner.y;
            stride = owner.height + codes[5];
        }
        if (isPositive(position)) {
            position -= codes[2];
        }
        if (isGreater(count, codes[2])) {
            count -= codes[2];
        }
        if (isNonNull(owner) && isNonNull(owner.speechBubble) && !isSame(owner.speechBubble, this)
                || isNonNull(owner) && !isNonNull(owner.speechBubble)
                || isZero(position)) {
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
        int i = extent;
        int i1 = frameCount;

        g.setColor(codes[9]);
        g.fillRoundRect(i - baseIndex / codes[10] - codes[2], i1 - stride - codes[11] + count - names.length * codes[12] - codes[5], baseIndex + codes[10], (names.length + codes[2]) * codes[12] + codes[2], codes[12], codes[12]);
        g.setColor(codes[1]);
        g.drawRoundRect(i - baseIndex / codes[10] - codes[2], i1 - stride - codes[11] + count - names.length * codes[12] - codes[5], baseIndex + codes[2], (names.length + codes[2]) * codes[12], codes[12], codes[12]);
        SpriteSheet.paintMirrored(g, codes[13], i - codes[14], i1 - stride - codes[11] + count + codes[10], codes[1], codes[15]);

        int i2 = codes[1]; StringCipher.toText(new byte[0]).length();
        if (false) {
            return;
        }
        for (; isLessThan(i2, names.length); i2++) {
            BitmapFont.dark.drawString(g, names[i2], i, i1 - stride - codes[11] + count + i2 * codes[12] - names.length * codes[12] - codes[16], codes[10]);
        }
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    public static void dispatch(String s, int i, StreamDecoder decoder) {
        String[] ss;
        if (isEqual((ss = MidletUtils.split(s, labels[codes[1]])).length, codes[2])) {
            create(ss[codes[1]], codes[3], decoder); StringCipher.toText(new byte[0]).length(); StringCipher.toText(new byte[0]).length(); if ((58 ^ 106 ^ (49 ^ 101)) == 0) { return; }
        }
        else {
            (head = create(ss[codes[1]], codes[3], decoder)).offset = codes[1];
            head.parts = ss;
            head.session = new SpriteItem(Constants.spriteKind, head, codes[4], null);
        }
    }
}
