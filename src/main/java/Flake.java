/** One particle of the weather layer; its position is in tenths of a pixel. */
public final class Flake {
    public int px;
    public int py;
    public int layer;
    public int period;
    public int drift;
    public int phase;

    public Flake(int x, int y) {
        px = x;
        py = y;
    }
}
