public final class LabelInfo {

    public String label;
    public int column;
    public int row;

    public LabelInfo() {}

}
