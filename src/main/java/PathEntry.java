/** A message waiting in, or shown by, the message ticker. */
public final class PathEntry {
    public String text;
    public BitmapFont font;
    /** Frames the message holds still. */
    public int duration;

    public PathEntry(String text, BitmapFont font, int duration) {
        this.text = text;
        this.font = font;
        this.duration = duration;
    }

    public PathEntry(String text) {
        this(text, BitmapFont.regular, 0);
    }
}
