public final class Entry {

    public int size;
    public String label;
}
