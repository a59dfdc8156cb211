/**
 * State of the text-log view: the log it shows and, while it follows new text, the line it shows.
 */
public final class DecodeState {
    public static boolean following;
    public static int shownLine;
    private static DecodeState instance = new DecodeState();
    public StringDecoder2 shown;

    public static DecodeState instance() {
        return instance;
    }

    public Object current() {
        return shown;
    }

    /** Moves the view to the last line of the shown log. */
    public void resume() {
        shownLine = shown.items.size() - 1;
    }
}
