/**
 * Pairs an integer kind with a text label, both read by Messages.
 */
public final class Entry {

    public int kind;
    public String label;
}
