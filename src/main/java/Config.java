/*
 * Shared static settings; enabled is never assigned here, so isEnabled always returns false.
 */
import javax.microedition.lcdui.Graphics;

public final class Config {
    public static int anchor = Graphics.HCENTER | Graphics.VCENTER;
    private static boolean enabled;
    public static int doneStatus;
    public static int pendingStatus;

    public static boolean isEnabled() {
        return enabled;
    }
}
