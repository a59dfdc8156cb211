/** Texts shared by the screens. */
public final class Constants {
    /**
     * Each field is filled once by StringCipher.toText when the class first loads. None is final,
     * so any screen can replace a text at run time.
     */
    public static String title = StringCipher.toText(new byte[]{});
    public static String menuTitle = StringCipher.toText(new byte[]{});
    public static String headerLabel = StringCipher.toText(new byte[]{});
    public static String footerLabel = StringCipher.toText(new byte[]{});
    public static String startLabel = StringCipher.toText(new byte[]{});
    public static String backLabel = StringCipher.toText(new byte[]{});
    public static String okLabel = StringCipher.toText(new byte[]{});
    public static String message = StringCipher.toText(new byte[]{});
    public static String cancelLabel = StringCipher.toText(new byte[]{});
    public static String spriteKind = StringCipher.toText(new byte[]{});
    public static String DEFAULT_LABEL = StringCipher.toText(new byte[]{});
    public static String defaultFont = StringCipher.toText(new byte[]{});
    public static String chatLabel = StringCipher.toText(new byte[]{});
    /**
     * Two entries, each from its own StringCipher.toText call; other classes can change the array
     * in place.
     */
    public static String[] names = {StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{})};
}
