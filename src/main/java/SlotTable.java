/** The animations that can be scheduled, by id, and the characters in the scene. */
public final class SlotTable {
    public static SlotTable[] slots;
    public static NamedVector characters = new NamedVector();

    public SlotItem[] frames;
    /** Kind of the animation. */
    public int kind;
}
