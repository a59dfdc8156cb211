/** Game-wide state the start panel sets: the device kind, the background theme and the sound. */
public final class GameWorld {
    public static int deviceType;
    public static final GameWorld sound = new GameWorld();

    public static void selectTheme(int theme) {
        Background.theme = theme;
        Background.cache = null;
    }

    /** A new session starts without the world objects of the last one. */
    public static void resetState() {
        EventSink.instances.removeAllElements();
    }

    /** The program plays no sound. */
    public void stop() {
    }
}
