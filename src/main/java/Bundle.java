/**
 * Holds a count with two arrays of Metrics, primary and secondary.
 */
public final class Bundle {

    public int count;
    public Metrics[] primaryItems;
    public Metrics[] secondaryItems;
}
