public final class Scheduler extends EventSink {

    private int ticks;

    private int step = codeTable[0];

    private StreamDecoder decoder;

    private long deadline;

    private SlotTable owner;

    private int limit;

    private static int[] codeTable;

    private int weight;

    private short priority = (short) codeTable[1];

    static {
        initTable();
    }

    // Entries with a deadline loop until it has passed; the others loop a limited number of times.
    @Override
    public final void update() {
        if (isNonZero(compareTime(deadline, 0))) {
            this.ticks += codeTable[0];
            if (atLeast(this.ticks, this.owner.frames.length)) {
                this.ticks = codeTable[1];
            }
            if (isPositive(compareTime(System.currentTimeMillis() - this.deadline, 0))) {
                if (isEqual(this.owner.kind, codeTable[5])) {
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
            this.ticks += codeTable[0];
            if (atLeast(this.ticks, this.owner.frames.length)) {
                this.priority -= codeTable[0];
                if (isNotPositive(this.priority)) {
                    if (isEqual(this.owner.kind, codeTable[5])) {
                        GameState.flag = codeTable[1] != 0;
                    }
                    instances.removeElement(this);
                    StringCipher.toText(new byte[0]).length();
                    StringCipher.toText(new byte[0]).length();
                    if (StringCipher.toText(new byte[] {}).length() == 0) {
                        return;
                    }
                } else {
                    this.ticks = codeTable[1];
                }
            }
        }
        if (isZero(MainCanvas.frameCount % codeTable[6])
                && isNotNull(this.decoder)
                && differs(this.decoder, StreamDecoder.instance())
                && isZero(SlotTable.characters.contains(this.decoder) ? 1 : 0)) {
            instances.removeElement(this);
            StringCipher.toText(new byte[0]).length();
        }
    }

    public static void enqueue(int a, int b, int c, int d) {
        Scheduler e = new Scheduler();
        e.owner = SlotTable.slots[a];
        e.weight = b;
        e.limit = c;
        e.priority = (short) d;
        instances.addElement(e);
    }

    @Override
    public final void draw(ScaledGraphics g) {
        if (isNotNull(this.decoder)) {
            this.weight = this.decoder.x;
            this.limit = this.decoder.y;
        }
        int a = this.weight + owner.frames[this.ticks].width * this.step;
        int b = (this.limit + this.owner.frames[this.ticks].height);
        if (isNonZero(GameState.isOnScreen(a, b) ? 1 : 0)) {
            int c = owner.frames[this.ticks].imageId;
            int d;
            if (isEqual(this.step, codeTable[0])) {
                d = codeTable[1];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[] {}).length() < -StringCipher.toText(new byte[] {})
                        .length()) {
                    return;
                }
            } else {
                d = codeTable[3];
            }
            SpriteSheet.paintMirrored(g, c, a, b, d, codeTable[4]);
        }
    }

    private static boolean differs(Object a, Object b) {
        return a != b;
    }

    public static void schedule(int a, StreamDecoder b, int c) {
        Scheduler e = new Scheduler();
        e.owner = SlotTable.slots[a];
        e.decoder = b;
        e.deadline = System.currentTimeMillis() + c * codeTable[2];
        instances.addElement(e);
    }

    public static void enqueueWeighted(int a, int b, int c, int d, byte e) {
        Scheduler f = new Scheduler();
        f.owner = SlotTable.slots[a];
        f.weight = b;
        f.limit = c;
        f.priority = (short) d;
        f.step = e;
        instances.addElement(f);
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
        codeTable = new int[0x7];
        codeTable[0] = 1;
        codeTable[1] = 0;
        codeTable[2] = -(~0x33d4 & 0x3fd7) & (~0x6001 & 0x6feb);
        codeTable[3] = 2;
        codeTable[4] = StringCipher.toText(new byte[] {}).length();
        codeTable[5] = 22 + 42 - -68 + 55 ^ 154 + 8 - 109 + 142;
        codeTable[6] = 	0x4e ^ 0x7f ^ (0x34 ^ 0xe);
    }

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

    public static void scheduleWithDelay(int a, StreamDecoder b, int c) {
        Scheduler e = new Scheduler();
        e.owner = SlotTable.slots[a];
        e.decoder = b;
        e.priority = (short) c;
        instances.addElement(e);
    }
}
