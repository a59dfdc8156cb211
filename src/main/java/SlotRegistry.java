/*
 * Keeps one SlotHandler per level, created with that level on the first request and reused
 * afterwards.
 */
import java.util.Hashtable;
import java.util.Vector;

public final class SlotRegistry {
    public static Vector slots = new Vector();
    private static Hashtable handlers = new Hashtable();

    public static SlotHandler getHandler(int level) {
        // Integer keys compare by value, so repeated calls with the same level find the same
        // entry.
        SlotHandler handler = (SlotHandler) handlers.get(new Integer(level));
        if (handler == null) {
            handler = new SlotHandler();
            handler.level = level;
            handlers.put(new Integer(level), handler);
        }
        return handler;
    }
}
