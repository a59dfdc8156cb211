/**
 * A mutable holder of four edge coordinates plus a margin, with no methods.
 */
public final class Rect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int margin;
}
