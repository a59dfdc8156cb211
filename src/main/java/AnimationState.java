/*
 * Holds per-instance sprite and timing fields; the static block fills timing before any instance
 * exists, so phase always starts at 0.
 */
import javax.microedition.lcdui.Image;

public final class AnimationState {
    public Image sprite = null;
    public long lastUsed = 0;
    
    private static int[] timing;
    public long requestedAt = System.currentTimeMillis();
    public byte phase = (byte) timing[0];
    
    static {
        initTiming();
    }
    
    private static void initTiming() {
        timing = new int[1];
        timing[0] = 0;
    }
}
