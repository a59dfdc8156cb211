/**
 * Holds a level; current() always returns the instance made at class load.
 */
public final class SlotHandler {
    private static SlotHandler current = new SlotHandler();
    public int level;

    public static SlotHandler current() {
        return current;
    }
}
