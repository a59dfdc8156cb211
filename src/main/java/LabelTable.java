/**
 * Keeps one static public array of LabelInfo entries, shared by every caller.
 */
public final class LabelTable {
    public static LabelInfo[] labels;
}
