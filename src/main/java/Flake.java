/** One particle of the weather layer; its position is in tenths of a pixel. */
public final class Flake {
    public int px;
    public int py;
    public int angle;
    public int radius;
    public int life;
    public int speed;

    public Flake(int x, int y) {
        px = x;
        py = y;
    }
}
