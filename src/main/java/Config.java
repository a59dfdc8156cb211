public final class Config {
    public static int anchor = 3;
    private static boolean enabled;
    public static int doneStatus;
    public static int pendingStatus;

    public static boolean isEnabled() {
        return enabled;
    }
}
