/**
 * Holds kind, flags, title, version, tag, names and ThrottleState parts.
 */
public final class Record {

    public int kind;
    public int flags;
    public String title;
    public ThrottleState[] parts;
    public int version;
    public byte tag;
    public String[] names;
}
