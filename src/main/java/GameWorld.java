/** Game-wide state the start panel sets: the device kind, the background theme and the sound. */
public final class GameWorld {
    public static int deviceType;
    public static final GameWorld sound = new GameWorld();

    public static void selectTheme(int theme) {
        Background.theme = theme;
        Background.cache = null;
    }

    /** The program keeps no other game state between sessions. */
    public static void resetState() {
    }

    /** The program plays no sound. */
    public void stop() {
    }
}
