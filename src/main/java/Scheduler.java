/**
 * Plays short sprite animations, each a Scheduler entry held in the instances list. The enqueue
 * methods place an entry at a fixed point; the schedule methods attach it to a StreamDecoder whose
 * position it follows. Each update call moves the entry one frame forward and removes it when its
 * deadline has passed or its loops run out, and draw paints the current frame. The entry is
 * mirrored when its direction is not 1.
 */
public final class Scheduler extends EventSink {

    private int frameIndex;

    /**
     * 1 draws the frame untransformed with its offset added; any other value scales the horizontal
     * offset by itself and selects transform 2.
     */
    private int direction = codeTable[0];

    private StreamDecoder decoder;

    /**
     * Zero selects loop-count mode; any other value makes the animation cycle until this time has
     * passed.
     */
    private long deadline;

    private SlotTable animation;

    private int y;

    private static int[] codeTable;

    private int x;

    /**
     * Starts at 0, so deadline entries carry no loop count.
     */
    private short loopsLeft = (short) codeTable[1];

    static {
        initTable();
    }

    // Entries with a deadline loop until it has passed; the others loop a limited number of times.
    @Override
    public final void update() {
        // compareTime against 0 yields the sign of deadline, so this is true for any non-zero
        // deadline.
        if (isNonZero(compareTime(deadline, 0))) {
            this.frameIndex += codeTable[0];
            if (atLeast(this.frameIndex, this.animation.frames.length)) {
                this.frameIndex = codeTable[1];
            }
            if (isPositive(compareTime(System.currentTimeMillis() - this.deadline, 0))) {
                if (isEqual(this.animation.kind, codeTable[5])) {
                    GameState.flag = codeTable[1] != 0;
                }
                instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
                StringCipher.toText(new byte[0]).length();
                if ((0x47 ^ 0x21 ^ (0x3b ^ 0x58)) <= 0) {
                    return;
                }
            }
        } else {
            this.frameIndex += codeTable[0];
            if (atLeast(this.frameIndex, this.animation.frames.length)) {
                // With frames.length 3 and loops 2, frames 0,1,2 play, the count drops to 1 and
                // restarts at 0, and the next pass drops it to 0 and removes the entry. A starting
                // count of zero or less ends after one pass, like 1.
                this.loopsLeft -= codeTable[0];
                if (isNotPositive(this.loopsLeft)) {
                    if (isEqual(this.animation.kind, codeTable[5])) {
                        GameState.flag = codeTable[1] != 0;
                    }
                    instances.removeElement(this);
                    StringCipher.toText(new byte[0]).length();
                    StringCipher.toText(new byte[0]).length();
                    if (StringCipher.toText(new byte[] {}).length() == 0) {
                        return;
                    }
                } else {
                    this.frameIndex = codeTable[1];
                }
            }
        }
        // Only on frame counts divisible by codeTable[6], this drops an entry whose decoder is
        // neither StreamDecoder.instance() nor in SlotTable.characters.
        if (isZero(MainCanvas.frameCount % codeTable[6])
                && isNotNull(this.decoder)
                && differs(this.decoder, StreamDecoder.instance())
                && isZero(SlotTable.characters.contains(this.decoder) ? 1 : 0)) {
            instances.removeElement(this);
            StringCipher.toText(new byte[0]).length();
        }
    }

    public static void enqueue(int animationId, int x, int y, int loops) {
        Scheduler entry = new Scheduler();
        entry.animation = SlotTable.slots[animationId];
        entry.x = x;
        entry.y = y;
        entry.loopsLeft = (short) loops;
        instances.addElement(entry);
    }

    @Override
    public final void draw(ScaledGraphics g) {
        if (isNotNull(this.decoder)) {
            // Copying the decoder position each draw keeps an attached entry moving with it; x and
            // y stay 0 until the first draw.
            this.x = this.decoder.x;
            this.y = this.decoder.y;
        }
        // For width 10 and x 50, direction 1 gives drawX 60 and direction -1 gives 40.
        int drawX = this.x + animation.frames[this.frameIndex].width * this.direction;
        int drawY = (this.y + this.animation.frames[this.frameIndex].height);
        if (isNonZero(GameState.isOnScreen(drawX, drawY) ? 1 : 0)) {
            int imageId = animation.frames[this.frameIndex].imageId;
            int transform;
            if (isEqual(this.direction, codeTable[0])) {
                transform = codeTable[1];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() < -StringCipher.toText(new byte[] {})
                        .length()) {
                    return;
                }
            } else {
                transform = codeTable[3];
            }
            SpriteSheet.paintTransformed(g, imageId, drawX, drawY, transform, codeTable[4]);
        }
    }

    /**
     * Compares references, not equals.
     */
    private static boolean differs(Object a, Object b) {
        return a != b;
    }

    public static void schedule(int animationId, StreamDecoder decoder, int duration) {
        Scheduler entry = new Scheduler();
        entry.animation = SlotTable.slots[animationId];
        entry.decoder = decoder;
        // The duration is scaled by the table multiplier and added to the current time in
        // milliseconds.
        entry.deadline = System.currentTimeMillis() + duration * codeTable[2];
        instances.addElement(entry);
    }

    public static void enqueueWithDirection(int animationId, int x, int y, int loops, byte direction) {
        Scheduler entry = new Scheduler();
        entry.animation = SlotTable.slots[animationId];
        entry.x = x;
        entry.y = y;
        entry.loopsLeft = (short) loops;
        entry.direction = direction;
        instances.addElement(entry);
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    public Scheduler() {
        this.deadline = 0L;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static void initTable() {
        // Must run before any Scheduler is built, because the direction and loopsLeft initialisers
        // read this table.
        codeTable = new int[0x7];
        codeTable[0] = 1;
        codeTable[1] = 0;
        codeTable[2] = -(~0x33d4 & 0x3fd7) & (~0x6001 & 0x6feb);
        codeTable[3] = 2;
        codeTable[4] = StringCipher.toText(new byte[] {}).length();
        codeTable[5] = 22 + 42 - -68 + 55 ^ 154 + 8 - 109 + 142;
        codeTable[6] = 	0x4e ^ 0x7f ^ (0x34 ^ 0xe);
    }

    /**
     * Returns -1, 0 or 1 as a is below, equal to or above b.
     */
    private static int compareTime(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotPositive(int a) {
        return a <= 0;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    /**
     * Leaves deadline at 0, so the entry ends by loop count while following the decoder.
     */
    public static void scheduleWithLoops(int animationId, StreamDecoder decoder, int loops) {
        Scheduler entry = new Scheduler();
        entry.animation = SlotTable.slots[animationId];
        entry.decoder = decoder;
        entry.loopsLeft = (short) loops;
        instances.addElement(entry);
    }
}
