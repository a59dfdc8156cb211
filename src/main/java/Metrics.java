/**
 * A plain mutable holder of thirteen public integer measurements, with no methods and no checks on
 * values.
 */
public final class Metrics {
    public int width;
    public int height;
    public int ascent;
    public int descent;
    public int lsb;
    public int leading;
    public int capHeight;
    public int advance;
    public int minY;
    public int maxX;
    public int maxY;
    public int underlinePos;
    public int underlineThickness;
}
