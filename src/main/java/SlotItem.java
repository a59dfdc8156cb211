/** One frame of a scheduled animation: its sprite and size. */
public final class SlotItem {
    public int width;
    public int height;
    public int imageId;
}
