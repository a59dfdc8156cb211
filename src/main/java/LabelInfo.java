/**
 * Mutable holder that pairs a label string with a format and an id.
 */
public final class LabelInfo {

    public String label;
    public int format;
    public int id;

    public LabelInfo() {}

}
