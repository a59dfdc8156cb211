/**
 * Keeps RecordSettings in one shared static PropertyMap keyed by boxed Short id, so getLimit reads
 * the entry that putEntry stored.
 */
public final class CacheAccess {

    public static PropertyMap cache = new PropertyMap();

    public static RecordSettings getEntry(short id) {
        return (RecordSettings) cache.lookup(new Short(id));
    }

    public static short getLimit(short id) {
        return getEntry(id).limit;
    }

    public static void putEntry(RecordSettings record) {
        cache.store(new Short(record.id), record);
    }
}
