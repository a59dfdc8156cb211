public final class Slot {
    private static int[] divisor;
    public static PackedPair[] table;
    public PackedPair pair;
    public int size;
    public int offset;
    public short code;

    static {
        initDivisor();
    }

    private static void initDivisor() {
        divisor = new int[1];
        // evaluates to 1000
        divisor[0] = -(~0xacc & 0x6ace) & (~0x1c00 & 0x7fe9);
    }

    /**
     * Table must already be assigned, and pairIndex must be non-negative, or construction throws.
     */
    public Slot(byte pairIndex, int offset, int scaledSize, short code) {
        this.pair = table[pairIndex];
        this.offset = offset;
        // Integer division truncates, e.g. 2500 becomes 2.
        this.size = scaledSize / divisor[0];
        this.code = code;
    }
}
