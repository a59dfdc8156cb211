/** The top-left corner of the visible part of the world. */
public final class Camera {
    public static int x;
    public static int y;
    public static Camera instance;

    /** Centres the view on the local player. */
    public static void refresh() {
        StreamDecoder player = StreamDecoder.instance();
        x = player.x - MainCanvas.centerX;
        y = player.y - MainCanvas.height / 2;
    }
}
