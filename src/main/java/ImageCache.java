/*
 * Keeps decoded images in a PropertyMap keyed by the decimal text of their short id. Each image is
 * wrapped in an AnimationFrame that also records, in whole seconds, when a load was last
 * attempted. fetchImage tries the record store on every call. At most once per ten seconds per id,
 * it also tries a bundled resource and then a server request. storeImage fills an entry from given
 * bytes, or, when the bytes are empty, only stamps the time so that the next fallback waits. Both
 * methods swallow exceptions.
 */
import javax.microedition.lcdui.Image;

public final class ImageCache {
    private static String[] labels;
    private static int[] codes;
    public static PropertyMap cache;
    public static PropertyMap props;
    public static int key;

    static {
        // initCodes must come first, because initStrings sizes the label table from codes[3] and
        // indexes it with codes[0..2].
        initCodes();
        initStrings();
        key = codes[0];
        cache = new PropertyMap();
        props = new PropertyMap();
    }

    private static void initCodes() {
        codes = new int[5];
        // (0x29^0xb)&~(0x82^0xa0) = 0x22&~0x22 = 0; this value serves as key, as the label index
        // for the record name, and as the byte offset when decoding.
        codes[0] = (0x29 ^ 0xb) & ~(0x82 ^ 0xa0);
        codes[1] = 1;
        codes[2] = 2;
        codes[3] = 3;
        codes[4] = 0x1f ^ 0x17;
    }

    /**
     * Returns the entry at once when it already has a frame. Otherwise it creates and stores the
     * entry first, so later calls reuse it and its timestamp, and then tries to fill the frame.
     * The entry is returned even when frame is still null, so callers must check frame; any
     * exception yields null.
     */
    public static AnimationFrame fetchImage(short id) {
        try {
            AnimationFrame entry;

            // Because entry is known to be non-null here, the inner test reduces to entry.frame !=
            // null.
            if (isNotNull(entry = (AnimationFrame) cache.lookup(String.valueOf(id)))
                    && (!isNotNull(entry)
                    || !isNull(entry.frame))) {
                System.currentTimeMillis();
            } else {
                if (isNull(entry)) {
                    entry = new AnimationFrame();
                    cache.store(String.valueOf(id),
                            entry);
                }

                // The record named labels[0] followed by the id is read on every call for a
                // frameless entry, outside the ten-second wait.
                entry.frame = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(new StringBuilder(labels[codes[0]])
                        .append(id))));

                // Retry only when the last attempt is more than 10 seconds old
                if (isNull(entry.frame)
                        && isPositive(compareLongs(System.currentTimeMillis()
                        / 1000L
                        - entry.timestamp,
                        10L))) {
                    // timestamp holds whole seconds in an int. Example: stamped at 100 s, a call
                    // at 110 s gives a difference of 10, which is not above 10, so the next
                    // fallback runs from 111 s.
                    entry.timestamp = (int) (System.currentTimeMillis()
                            / 1000L);

                    // A negative id skips the bundled resource at labels[1] + id + labels[2].
                    if (isNonNegative(id)) {
                        entry.frame = Resources.load(String.valueOf(new StringBuilder(labels[codes[1]])
                                .append(id)
                                .append(labels[codes[2]])));
                    }

                    // The server is asked only while the connection is open, and the time is
                    // stamped again after the request, so the next retry waits ten seconds from
                    // the request.
                    if (isNull(entry.frame)
                            && isNonZero(ConnectionManager.getInstance()
                            .isOpen()
                            ? 1 : 0)) {
                        PacketSender.getInstance()
                                .requestImage(id);
                        entry.timestamp = (int) (System.currentTimeMillis()
                                / 1000L);
                    }

                    System.currentTimeMillis();
                    StringCipher.toText(new byte[0])
                            .length();
                    if (-StringCipher.toText(new byte[]{}).length()
                            < -StringCipher.toText(new byte[]{}).length()) {
                        return null;
                    }
                }
            }

            return entry;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static void initStrings() {
        // There are three labels: the record-name prefix at 0, and the resource path's prefix and
        // suffix at 1 and 2.
        labels = new String[codes[3]];
        labels[codes[0]] = StringCipher.toText(new byte[]{});
        labels[codes[1]] = StringCipher.toText(new byte[]{});
        labels[codes[2]] = StringCipher.toText(new byte[]{});
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static int compareLongs(long first,
                                    long second) {
        // Returns the sign of first - second as -1, 0 or 1.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isLess(int i,
                                  int other) {
        return i < other;
    }

    /* Caches an image decoded from the given bytes; empty data only records the time. */
    public static void storeImage(short id,
                                  byte[] data) {
        try {
            AnimationFrame entry;

            // Reuses the entry fetchImage may have created, so its timestamp carries over.
            if (isNull(entry = (AnimationFrame) cache.lookup(String.valueOf(id)))) {
                entry = new AnimationFrame();
            }

            cache.store(String.valueOf(id),
                    entry);

            // Empty data counts as a failed fetch: stamping the time holds off fetchImage's
            // resource and server attempts for ten more seconds. Null data throws on data.length,
            // and the catch swallows it.
            if (isPositive(data.length)) {
                // Decodes every byte from offset codes[0], which is 0. Undecodable bytes throw,
                // and the entry keeps its previous frame.
                entry.frame = Image.createImage(data,
                        codes[0],
                        data.length);
                StringCipher.toText(new byte[0])
                        .length();

                if (null != null) {
                    return;
                }
            } else {
                entry.timestamp = (int) (System.currentTimeMillis()
                        / 1000L);
            }

            System.currentTimeMillis();
        } catch (Exception e) {
            return;
        }

        StringCipher.toText(new byte[0])
                .length();

        if (StringCipher.toText(new byte[]{})
                .length() == 0) {
            return;
        }
    }
}
