/** Texts of the avatar screen: its rows, the names of the choices and sub-choices, the name caption. */
public final class MenuText {
    public static String[] rows = {StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{})};
    public static String[] titles = {StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{})};
    public static String[][] descriptions = {
        {StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{})},
        {StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{}), StringCipher.toText(new byte[]{})}};
    public static String headerText = StringCipher.toText(new byte[]{});
}
