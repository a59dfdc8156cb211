/** Style codes that open (1..6) and close (0) a styled run in panel text. */
public final class TextStyles {
    public static String[] codes = {
        StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}),
        StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}),
        StringCipher.toText(new byte[]{})
    };
}
