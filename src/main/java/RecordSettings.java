/**
 * Holds one record's settings as public fields set by the constructor, and answers two flag range
 * checks against a static threshold table that is built once when the class loads.
 */
public final class RecordSettings {

    public short  id;
    public byte   flags;
    public byte   priority;
    public String code;
    public String title;
    public byte   level;
    public short  limit;
    public short  maxWidth;
    public boolean enabled;

    private static int[] ints;

    public RecordSettings(short id, byte flags, byte priority, String code, 
                          String title, byte level, short limit, 
                          short maxWidth, boolean enabled) {
        this.id       = id;
        this.flags    = flags;
        this.priority = priority;
        this.code     = code;
        this.title    = title;
        this.level    = level;
        this.limit    = limit;
        this.maxWidth = maxWidth;
        this.enabled  = enabled;
    }

    static {
        // Runs before any instance method can be called, so isUsable and isFlagLow always find
        // ints filled.
        initThresholds();
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    // Bounds for the flag range checks and the two result values.
    private static void initThresholds() {
        ints = new int[5];
        ints[0] = (117 ^ 0x7a); // 15
        ints[1] = 1;
        ints[2] = (0x5d ^ 0x56) & ~(0x62 ^ 0x69);
        ints[3] = 0x91 ^ 0xb9 ^ (0x40 ^ 0x7f);
        ints[4] = 131 + 108 - 237 + 180 ^ 114 + 14 - 60 + 107;
    }

    public final boolean isUsable() {
        // Checks whether flags lies in the inclusive range ints[3] to ints[4]; the boolean
        // returned is ints[1] or ints[2] tested against zero, not a literal.
        return ((isAtLeast(flags, ints[3]) && isAtMost(flags, ints[4]))) 
               ? ints[1] != 0 
               : ints[2] != 0;
    }

    public final boolean isFlagLow() {
        // The byte flags widens to int with its sign, so a negative flag fails the first test; for
        // example, flags 10 passes both tests and yields ints[1] != 0, which is true.
        return isNonNegative(flags) && (isAtMost(flags, ints[0])) 
               ? ints[1] != 0 
               : ints[2] != 0;
    }
}
