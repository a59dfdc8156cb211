/** The animations that can be scheduled, by id, and the characters in the scene. */
public final class SlotTable {
    public static SlotTable[] slots;
    public static NamedVector decoders = new NamedVector();

    public SlotItem[] items;
    /** Kind of the animation. */
    public int count;
}
