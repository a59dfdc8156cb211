public abstract class EventSink {
    public static NamedVector constants;
    /**
     * Field initializers and the static block run in textual order when the class is first
     * initialized.
     */
    public static NamedVector loadCache = new NamedVector();
    public static NamedVector extras;
    public static NamedVector table;

    static {
        constants = new NamedVector();
        extras = new NamedVector();
        table = new NamedVector();
    }

    public abstract void initTable();

    public abstract void draw(ScaledGraphics graphics);
}
