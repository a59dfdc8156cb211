/** What the scroll list saw this frame: a row picked by a tap. */
public final class PickResult {
    public boolean changed;
    public boolean released;
    public int index;
}
