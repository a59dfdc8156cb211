/**
 * Holds two NamedVector values in public mutable fields, both set by the constructor.
 */
public final class CvPair {
    public NamedVector first = new NamedVector();
    public NamedVector second = new NamedVector();

    public CvPair(NamedVector first, NamedVector second) {
        // Replaces the default instances, so null arguments leave these fields null.
        this.first = first;
        this.second = second;
    }
}
