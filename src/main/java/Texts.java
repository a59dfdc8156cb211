/**
 * Static final text constants, each produced once when the class loads by passing a byte array to
 * StringCipher.toText. Being final, none can be reassigned afterwards.
 */
public final class Texts {
    public static final String EMPTY = StringCipher.toText(new byte[]{});
    public static final String justNow = StringCipher.toText(new byte[]{});
    public static final String monthsSuffix = StringCipher.toText(new byte[]{});
    public static final String weeksSuffix = StringCipher.toText(new byte[]{});
    public static final String daysSuffix = StringCipher.toText(new byte[]{});
    public static final String hoursSuffix = StringCipher.toText(new byte[]{});
    public static final String minutesSuffix = StringCipher.toText(new byte[]{});
}
