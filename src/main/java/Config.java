public final class Config {
    public static int factor = 3;
    private static boolean enabled;
    public static int countD;
    public static int enabled3;

    public static boolean isEnabled() {
        return enabled;
    }
}
