/**
 * Holds a single public int, visible, which starts at zero.
 */
public final class SlotEntry {
    public int visible;
}
