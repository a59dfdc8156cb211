/**
 * Holds a public array of ClipPoint values alongside a public integer index.
 */
public final class ClipPath {
    public ClipPoint[] point;
    public int index;
}
