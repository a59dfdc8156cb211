public final class DateStamp {
    public boolean enabled;
    public Node node;
    public int capacity;
    public boolean marked;
    public int offset;
    /**
     * Shared by every instance, so one change to an entry alters the results of all the checks
     * below.
     */
    private static int[] flags;
    public long bitBuffer = 0L;
    public int bitCount;
    public boolean pending;
    public long stamp;

    public final boolean isBitReady() {
        if (checkState(isReady() ? 1 : 0)) {
            return flags[1] != 0;
        }
        // The && chain short-circuits, so once one check fails, the later isFlagSet and
        // isAvailable calls are skipped and flags[1] decides.
        return (checkValue(isFlagSetB() ? 1 : 0) && checkValue(isFlagSetD() ? 1 : 0)
                && checkValue(isFlagSetC() ? 1 : 0) && checkValue(isAvailable() ? 1 : 0))
                ? (flags[0] != 0) : (flags[1] != 0);
    }

    public final boolean checkFlags4() {
        // capacity must differ from all four entries to pick flags[0].
        return differs(capacity, flags[25])
                && differs(capacity, flags[23])
                && differs(capacity, flags[32])
                && differs(capacity, flags[33])
                ? flags[0] != 0 : flags[1] != 0;
    }

    public final boolean isFlagSetB() {
        // A match selects flags[1], not flags[0].
        return isEqual(capacity, flags[11]) ? flags[1] != 0 : flags[0] != 0;
    }

    public final boolean isFlagSetC() {
        return isEqual(capacity, flags[36]) ? flags[1] != 0 : flags[0] != 0;
    }

    public final boolean isFlagSetD() {
        return isEqual(capacity, flags[12]) ? flags[1] != 0 : flags[0] != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }
}
