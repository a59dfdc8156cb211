/**
 * Holds six mutable public configuration values and renders prefix, suffix, shortCode and byteCode
 * as one string joined by three separators. A static initializer fills a shared index table and
 * then the separator array that toString reads through it.
 */
public class ResourceConfig {
    public String prefix;
    public int intCode;
    public String suffix;
    public short shortCode;
    public byte byteCode;
    private static String[] decodedStrings;
    public boolean enabled;
    private static int[] lengths;

    static {
        // Must run first: initStrings sizes and indexes its array through lengths, which would
        // still be null otherwise.
        initLengths();
        initStrings();
    }

    /**
     * Leaves the strings null, the numbers zero and enabled false.
     */
    public ResourceConfig() {
    }

    // Separators used by toString, decoded once at class load
    private static void initStrings() {
        decodedStrings = new String[lengths[3]];
        decodedStrings[lengths[0]] = StringCipher.toText(new byte[]{});
        decodedStrings[lengths[1]] = StringCipher.toText(new byte[]{});
        decodedStrings[lengths[2]] = StringCipher.toText(new byte[]{});
    }

    // Index table derived from decoded string lengths and constant arithmetic
    private static void initLengths() {
        lengths = new int[5];
        lengths[0] = 0;
        lengths[1] = StringCipher.toText(new byte[]{}).length();
        lengths[2] = StringCipher.toText(new byte[]{}).length();
        lengths[3] = 3;
        lengths[4] = (140 + 36 - 112 + 84) ^ (25 + 107 - 82 + 106);
    }

    public ResourceConfig(String prefix, String suffix, short shortCode, byte byteCode, int intCode, boolean enabled) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.shortCode = shortCode;
        this.byteCode = byteCode;
        this.intCode = intCode;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // String.valueOf and append both write a null value as the text "null", so unset fields do
        // not throw here.
        return new StringBuilder(String.valueOf(this.prefix)).append(decodedStrings[lengths[0]]).append(this.suffix).append(decodedStrings[lengths[1]]).append(this.shortCode).append(decodedStrings[lengths[2]]).append(this.byteCode).toString();
    }
}
