/** The world loader's shared state: its loading thread and the resources it frees. */
final class TileRenderer2 {
    static Thread loadingThread;

    static void releaseResources() {
    }

    /** Position of the world object the player last interacted with (EntryUtils). */
    static int lastInteractionX, lastInteractionY;

    static void setLastInteraction(int x, int y) {
        lastInteractionX = x;
        lastInteractionY = y;
    }
}
