/*
 * A Gson JSON element with one shared instance, INSTANCE, built in the static block after the
 * values table is filled; deepCopy returns that instance rather than a copy.
 */
import com.google.gson.JsonElement;

/**
 * This class provides access to single base instance.
 */
public final class NullValue extends JsonElement {

    /**
     * Flags read by equals: slot 0 holds 1 and is used when the argument is this object or another
     * NullValue; slot 1 is used for any other argument.
     */
    private static int[] values;

    /**
     * Single instance.
     */
    public static final NullValue INSTANCE;

    static {
        initValues();
        INSTANCE = new NullValue();
    }

    @Override
    public JsonElement deepCopy() {
        return getInstance();
    }

    @Override
    public boolean equals(Object o) {
        int flag;
        if (isDifferent(this, o) && !isNonZero(o instanceof NullValue ? 1 : 0)) {
            flag = values[1];
        } else {
            flag = values[0];
            StringCipher.toText(new byte[0]).length();
            // Guard on the decoded text length
            if (4 <= -StringCipher.toText(new byte[]{}).length()) {
                return false;
            }
        }
        return (flag & 1) != 0;
    }

    private static boolean isDifferent(Object o, Object o1) {
        return o != o1;
    }

    @Override
    public int hashCode() {
        // Every NullValue hashes alike, matching equals, which finds any NullValue equal.
        return NullValue.class.hashCode();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initValues() {
       values = new int[2];
       values[0] = 1;
       values[1] = 98 & (98 ^ -StringCipher.toText(new byte[]{}).length());
    }

    public NullValue getInstance() {
        return NullValue.INSTANCE;
    }
}
