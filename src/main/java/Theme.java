/**
 * The look of the screens: the base text size their layout grows from, and the current background theme.
 */
public final class Theme {
    public static final Theme instance = new Theme();
    public static byte current;

    public int getBaseSize() {
        return BitmapFont.regular.getHeight();
    }
}
