/** A world object (effect, animation, speech bubble) that the game session ticks and draws each frame. */
public abstract class EventSink {
    /** The live world objects. */
    public static NamedVector instances;
    /**
     * Field initializers and the static block run in textual order when the class is first
     * initialized.
     */
    public static NamedVector removals = new NamedVector();
    public static NamedVector extras;
    public static NamedVector table;

    static {
        instances = new NamedVector();
        extras = new NamedVector();
        table = new NamedVector();
    }

    public abstract void update();

    public abstract void draw(ScaledGraphics graphics);
}
