/** Values that replace every cooldown icon's count and offset while set. */
public final class Overrides {
    public static boolean countOverridden;
    public static int countOverride;
    public static boolean offsetOverridden;
    public static int offsetOverride;
}
