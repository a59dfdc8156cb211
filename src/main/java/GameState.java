/** State of the world view shared by the world objects and the banner. */
public final class GameState {
    /** Set when an animation of the marked kind has finished. */
    public static boolean flag;
    /** Shown by the banner instead of its title when set. */
    public static String titleOverride;
    /** Hides the banner. */
    public static boolean menuBlocked;

    /** Whether the world point lies in the view or its margins. */
    public static boolean isOnScreen(int x, int y) {
        return x >= Camera.x - MainCanvas.sideMargin && x <= Camera.x + MainCanvas.width + MainCanvas.sideMargin
                && y >= Camera.y - MainCanvas.topMargin && y <= Camera.y + MainCanvas.height + MainCanvas.topMargin;
    }
}
