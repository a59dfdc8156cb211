/*
 * Draws numbered image frames, either as a rectangle cut from one of five images loaded by
 * loadImages, using a frame table read from the record store, or as a separately stored image for
 * ids the table does not cover. The constructor, reached through create, fills frameData.
 * loadImages fills images, and both must have run before an id below frameData.length is drawn,
 * since the bounds check reads image sizes. Per-id states for separate images live in the shared
 * animations table: the paint methods, isFrameReady and storeData fill it, and evictStale trims
 * it. A missing image is requested again at most once a minute, and a tall image is played as a
 * three-frame vertical strip.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
    /**
     * Set only by the five-argument constructor, each narrowed to short; the no-argument
     * constructor leaves all four at 0.
     */
    public short frameWidth;
    public short frameHeight;
    public short width;
    public short height;
    /**
     * Shared by every instance, sized codes[0] and indexed by the first column of a frameData row;
     * null until loadImages runs and again after releaseImages.
     */
    private static Image[] images;
    /**
     * One row per sheet frame with columns image index, source x, source y, width and height
     * (codes[1] to codes[5]). Starts empty, so until loadFrames succeeds every id goes to the
     * separate-image path.
     */
    public static int[][] frameData = new int[0][];
    
    // Per-frame states of images that are stored or fetched separately, keyed by frame index
    private static Hashtable animations;
    
    // Constant table used for array indices, sizes and draw parameters
    private static int[] codes;
    /**
     * Resource names for the images at codes[1] to codes[5], plus the record name of the frame
     * table at codes[0].
     */
    private static String[] names;
    
    static {
        // initConstants must run first, because initNames sizes its array from codes[8].
        SpriteSheet.initConstants();
        SpriteSheet.initNames();
        SpriteSheet.animations = new Hashtable();
    }

    
    /**
     * Reads a short row count, then for each row one unsigned byte and four shorts. frameData is
     * replaced only after the count is read, so a missing record or a negative count keeps the
     * previous table, while a failure mid-loop leaves the new table partly filled with zero rows.
     */
    private static void loadFrames() {
        try {
            final DataInputStream dis = new DataInputStream(new ByteArrayInputStream(RecordStoreUtil.loadRecord(SpriteSheet.names[SpriteSheet.codes[0]])));
            // Rows are codes[0] wide, which is 5, exactly the five columns read below.
            SpriteSheet.frameData = new int[dis.readShort()][SpriteSheet.codes[0]];
            int i = SpriteSheet.codes[1];
            StringCipher.toText(new byte[0]).length();
            if (1 == ((0x2f ^ 0x34) & ~(0xd9 ^ 0xc2))) {
                return;
            }
            // Example: a count of 2 reads 2 × (1 + 4 × 2) = 18 bytes after the count.
            for (; !isAtOrPast(i, SpriteSheet.frameData.length); ++i) {
                SpriteSheet.frameData[i][SpriteSheet.codes[1]] = dis.readUnsignedByte();
                SpriteSheet.frameData[i][SpriteSheet.codes[2]] = dis.readShort();
                SpriteSheet.frameData[i][SpriteSheet.codes[3]] = dis.readShort();
                SpriteSheet.frameData[i][SpriteSheet.codes[4]] = dis.readShort();
                SpriteSheet.frameData[i][SpriteSheet.codes[5]] = dis.readShort();
            }
        }
        catch (Exception ex) {
            // Errors are printed and swallowed, so a caller gets no sign that the table failed to
            // load.
            ex.printStackTrace();
            return;
        }
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() < 0) {
            return;
        }
    }
    
    // Drops states that have not been drawn for three minutes
    public static void evictStale() {
        try {
            // Each value is an AnimationState keyed by the decimal text of its frame id.
            final Enumeration keys = SpriteSheet.animations.keys();
            StringCipher.toText(new byte[0]).length();
            if (((0x4d ^ 0xa) & ~(0xcc ^ 0x8b)) != 0) {
                return;
            }
            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final AnimationState animationState = (AnimationState)SpriteSheet.animations.get(key);
                // The comparison is strict, so an entry idle for exactly 180000 ms survives this
                // pass. Any exception ends the pass early without a report.
                if (isPositive(compareLongs(System.currentTimeMillis() - animationState.lastUsed, 180000L))) {
                    SpriteSheet.animations.remove(key);
                    StringCipher.toText(new byte[0]).length();
                }
            }
        }
        catch (Exception ex) {
            return;
        }
        StringCipher.toText(new byte[0]).length();
        if (null != null) {
            return;
        }
    }
    
    /**
     * Draws frame id at (x, y). Every draw here passes the fixed codes[1] and codes[4] as
     * transform and anchor, unlike paintTransformed, which passes the caller's values.
     */
    public static void paint(final ScaledGraphics scaledGraphics, final int id, final int x, final int y, final int transform, final int anchor) {
        // The id counts as a sheet frame only if it is below the table length and each of x,
        // width, y and height is individually below its image's width or height. The sums x +
        // width and y + height are not checked.
        if (isLess(id, SpriteSheet.frameData.length)
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())) {
            scaledGraphics.drawRegion(SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]], SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() == 0) {
                return;
            }
        }
        else {
            // The frame is not in the sheet: use a separately stored image, requested again at most once a minute
            AnimationState animationState;
            // On the first miss for an id, an entry is created at once, so later calls go to the
            // retry branch instead of reading the record store again.
            if (isNull(animationState = (AnimationState)SpriteSheet.animations.get(String.valueOf(id)))) {
                animationState = new AnimationState();
                SpriteSheet.animations.put(String.valueOf(id), animationState);
                StringCipher.toText(new byte[0]).length();
                // Tries the record stored under the id's text, the same key that storeData writes.
                animationState.sprite = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(id)));
                if (isNull(animationState.sprite)) {
                    animationState.requestedAt = System.currentTimeMillis();
                    // Stamping requestedAt before fetching starts the 60-second wait that the
                    // retry branch checks.
                    AnimationFetcher.getInstance().fetchImage(id);
                    StringCipher.toText(new byte[0]).length();
                    if (StringCipher.toText(new byte[]{}).length() != StringCipher.toText(new byte[]{}).length()) {
                        return;
                    }
                }
            }
            else if (isNull(animationState.sprite) && isPositive(compareElapsed(System.currentTimeMillis() - animationState.requestedAt, 60000L))) {
                // Re-requests only while no image has arrived and strictly more than 60000 ms have
                // passed since the last request, for example not at 60000 ms but at 60001 ms.
                animationState.requestedAt = System.currentTimeMillis();
                AnimationFetcher.getInstance().fetchImage(id);
            }
            if (isNotNull(animationState)) {
                if (isNotNull(animationState.sprite)) {
                    // An image taller than codes[7], which is 35, is treated as three equal frames
                    // stacked vertically.
                    if (isGreater(animationState.sprite.getHeight(), SpriteSheet.codes[7])) {
                        final int width = animationState.sprite.getWidth();
                        // Integer division drops remainder rows. A 100-pixel-tall strip gives
                        // frameHeight 33 and never shows its last pixel row.
                        final int frameHeight = animationState.sprite.getHeight() / SpriteSheet.codes[4];
                        // The phase steps 0, 1, 2, 0 whenever MainCanvas.frameCount is a multiple
                        // of codes[8], which is 6. It steps once per call, so several paints of
                        // the same id within such a frame each advance it.
                        if (isZero(MainCanvas.frameCount % SpriteSheet.codes[8])) {
                            animationState.phase = (byte)((animationState.phase + SpriteSheet.codes[2]) % SpriteSheet.codes[4]);
                        }
                        // Example: with a 96-pixel strip frameHeight is 32, and phase 2 draws
                        // source rows 64 to 95 across the full width.
                        scaledGraphics.drawRegion(animationState.sprite, SpriteSheet.codes[1], animationState.phase * frameHeight, width, frameHeight, SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
                        StringCipher.toText(new byte[0]).length();
                        if (null != null) {
                            return;
                        }
                    }
                    else {
                        // An image of codes[7] pixels or fewer is drawn whole.
                        scaledGraphics.drawRegion(animationState.sprite, SpriteSheet.codes[1], SpriteSheet.codes[1], animationState.sprite.getWidth(), animationState.sprite.getHeight(), SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
                    }
                }
                // Set even while the image is still missing, so a frame that is still being drawn
                // never reaches the three-minute eviction in evictStale.
                animationState.lastUsed = System.currentTimeMillis();
                return;
            }
        }
    }
    
    /**
     * Installs a delivered image for an id, creating its entry if needed. requestedAt and lastUsed
     * are left as they are, so an entry created here has not yet been stamped as used.
     */
    public static void storeData(final int id, final byte[] data) {
        AnimationState animationState;
        if (isNull(animationState = (AnimationState)SpriteSheet.animations.get(String.valueOf(id)))) {
            animationState = new AnimationState();
            SpriteSheet.animations.put(String.valueOf(id), animationState);
            StringCipher.toText(new byte[0]).length();
        }
        // The decoded result replaces any earlier image for the id. If decoding gives null, the
        // paint methods treat the id as still missing and may request it again.
        animationState.sprite = ImageCodec.decodeImage(data);
        // The raw bytes are saved for later runs only when cacheMode is zero. Otherwise the image
        // lasts only until evictStale removes its entry.
        if (isZero(StoreSettings.instance.cacheMode)) {
            RecordStoreUtil.saveRecord(String.valueOf(id), data);
        }
    }

    /**
     * Loads the five sheet images in place of any earlier set.
     */
    public static void loadImages() {
        // The old array is dropped and collected before loading, so two full sets are not held at
        // once. A paint of a sheet id during this call would fail on the null array.
        SpriteSheet.images = null;
        System.gc();
        final Image[] images = new Image[SpriteSheet.codes[0]];
        images[SpriteSheet.codes[1]] = Resources.loadImage(SpriteSheet.names[SpriteSheet.codes[1]]);
        images[SpriteSheet.codes[2]] = Resources.loadImage(SpriteSheet.names[SpriteSheet.codes[2]]);
        images[SpriteSheet.codes[3]] = Resources.loadImage(SpriteSheet.names[SpriteSheet.codes[3]]);
        images[SpriteSheet.codes[4]] = Resources.loadImage(SpriteSheet.names[SpriteSheet.codes[4]]);
        images[SpriteSheet.codes[5]] = Resources.loadImage(SpriteSheet.names[SpriteSheet.codes[5]]);
        // The field is set only after all five loads, so readers see either null or the complete
        // new set.
        SpriteSheet.images = images;
        final int[] pixels = new int[SpriteSheet.codes[2]];
        pixels[SpriteSheet.codes[1]] = SpriteSheet.codes[6];
        Image.createRGBImage(pixels, SpriteSheet.codes[2], SpriteSheet.codes[2], SpriteSheet.codes[2] != 0);
        StringCipher.toText(new byte[0]).length();
    }

    private static boolean isAtOrPast(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Same lookup, fetch and retry rules as paint, but the caller's transform and anchor are used
     * for both sheet and separate images. A tall separate image is drawn whole rather than as a
     * three-frame strip.
     */
    public static void paintTransformed(final ScaledGraphics scaledGraphics, final int id, final int x, final int y, final int transform, final int anchor) {
        if (isLess(id, SpriteSheet.frameData.length)
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())) {
            // Draws the sheet rectangle with the caller's transform and anchor.
            scaledGraphics.drawRegion(SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]], SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.frameData[id][SpriteSheet.codes[5]], transform, x, y, anchor);
            StringCipher.toText(new byte[0]).length();
            if (((0xf2 ^ 0xaa ^ (0x2e ^ 0x21)) & (163 + 51 - 42 + 53 ^ 145 + 72 - 157 + 122
                    ^ -StringCipher.toText(new byte[]{}).length())) != 0) {
                return;
            }
        }
        else {
            AnimationState animationState;
            if (isNull(animationState = (AnimationState)SpriteSheet.animations.get(String.valueOf(id)))) {
                animationState = new AnimationState();
                SpriteSheet.animations.put(String.valueOf(id), animationState);
                StringCipher.toText(new byte[0]).length();
                animationState.sprite = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(id)));
                if (isNull(animationState.sprite)) {
                    animationState.requestedAt = System.currentTimeMillis();
                    AnimationFetcher.getInstance().fetchImage(id);
                    StringCipher.toText(new byte[0]).length();
                    if (StringCipher.toText(new byte[]{}).length() != StringCipher.toText(new byte[]{}).length()) {
                        return;
                    }
                }
            }
            else if (isNull(animationState.sprite) && isPositive(compareCounts(System.currentTimeMillis() - animationState.requestedAt, 60000L))) {
                // Same one-minute re-request rule as in paint.
                animationState.requestedAt = System.currentTimeMillis();
                AnimationFetcher.getInstance().fetchImage(id);
            }
            if (isNotNull(animationState)) {
                if (isNotNull(animationState.sprite)) {
                    // Draws the whole separate image with the caller's transform and anchor.
                    scaledGraphics.drawRegion(animationState.sprite, SpriteSheet.codes[1], SpriteSheet.codes[1], animationState.sprite.getWidth(), animationState.sprite.getHeight(), transform, x, y, anchor);
                }
                // Refreshing lastUsed here keeps the entry safe from evictStale for another three
                // minutes.
                animationState.lastUsed = System.currentTimeMillis();
                return;
            }
        }
    }
    
    /**
     * Follows the same steps as paint: fixed transform codes[1] and anchor codes[4], and the
     * three-frame strip for images taller than codes[7]. Its phase is kept on the same per-id
     * entry as paint's.
     */
    public static void paintCentered(final ScaledGraphics scaledGraphics, final int id, final int x, final int y, final int transform, final int anchor) {
        if (isLess(id, SpriteSheet.frameData.length)
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())
                && isLess(SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())) {
            scaledGraphics.drawRegion(SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]], SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() < 0) {
                return;
            }
        }
        else {
            AnimationState animationState;
            if (isNull(animationState = (AnimationState)SpriteSheet.animations.get(String.valueOf(id)))) {
                animationState = new AnimationState();
                SpriteSheet.animations.put(String.valueOf(id), animationState);
                StringCipher.toText(new byte[0]).length();
                animationState.sprite = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(id)));
                if (isNull(animationState.sprite)) {
                    animationState.requestedAt = System.currentTimeMillis();
                    AnimationFetcher.getInstance().fetchImage(id);
                    StringCipher.toText(new byte[0]).length();
                    if (StringCipher.toText(new byte[]{}).length() == 0) {
                        return;
                    }
                }
            }
            else if (isNull(animationState.sprite) && isPositive(compareTimes(System.currentTimeMillis() - animationState.requestedAt, 60000L))) {
                animationState.requestedAt = System.currentTimeMillis();
                AnimationFetcher.getInstance().fetchImage(id);
            }
            if (isNotNull(animationState)) {
                if (isNotNull(animationState.sprite)) {
                    // The strip test and the phase step match paint, so mixing paint and
                    // paintCentered for one id advances a single shared phase.
                    if (isGreater(animationState.sprite.getHeight(), SpriteSheet.codes[7])) {
                        final int width = animationState.sprite.getWidth();
                        final int frameHeight = animationState.sprite.getHeight() / SpriteSheet.codes[4];
                        if (isZero(MainCanvas.frameCount % SpriteSheet.codes[8])) {
                            animationState.phase = (byte)((animationState.phase + SpriteSheet.codes[2]) % SpriteSheet.codes[4]);
                        }
                        scaledGraphics.drawRegion(animationState.sprite, SpriteSheet.codes[1], animationState.phase * frameHeight, width, frameHeight, SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
                        StringCipher.toText(new byte[0]).length();
                        if (((0xa4 ^ 0x8f) & ~(4 ^ 0x2f)) != 0) {
                            return;
                        }
                    }
                    else {
                        scaledGraphics.drawRegion(animationState.sprite, SpriteSheet.codes[1], SpriteSheet.codes[1], animationState.sprite.getWidth(), animationState.sprite.getHeight(), SpriteSheet.codes[1], x, y, SpriteSheet.codes[4]);
                    }
                }
                animationState.lastUsed = System.currentTimeMillis();
                return;
            }
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Builds an instance only to run the no-argument constructor, which loads the frame table into
     * the static fields.
     */
    public static void create() {
        new SpriteSheet();
    }

    /**
     * Builds the six resource names, indexed by codes[1] to codes[5] and codes[0]; the array
     * length is codes[8].
     */
    private static void initNames() {
        SpriteSheet.names = new String[SpriteSheet.codes[8]];
        SpriteSheet.names[SpriteSheet.codes[1]] = StringCipher.toText(new byte[]{});
        SpriteSheet.names[SpriteSheet.codes[2]] = StringCipher.toText(new byte[]{});
        SpriteSheet.names[SpriteSheet.codes[3]] = StringCipher.toText(new byte[]{});
        SpriteSheet.names[SpriteSheet.codes[4]] = StringCipher.toText(new byte[]{});
        SpriteSheet.names[SpriteSheet.codes[5]] = StringCipher.toText(new byte[]{});
        SpriteSheet.names[SpriteSheet.codes[0]] = StringCipher.toText(new byte[]{});
    }
    
    /**
     * Stores the four dimensions as shorts. Values outside the short range wrap, so 40000 becomes
     * -25536.
     */
    public SpriteSheet(final int index, final int frameWidth, final int frameHeight, final int width, final int height) {
        this.frameWidth = (short)frameWidth;
        this.frameHeight = (short)frameHeight;
        this.width = (short)width;
        this.height = (short)height;
    }
    
    /**
     * Returns the height column of frame id from the table. id must be below frameData.length or
     * the array access throws.
     */
    public static int getFrameHeight(final int id) {
        return SpriteSheet.frameData[id][SpriteSheet.codes[5]];
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Loads the frame table into the static frameData, so each construction reloads it for every
     * user of the class.
     */
    public SpriteSheet() {
        loadFrames();
    }

    /**
     * Returns -1, 0 or 1 as x is below, equal to or above y. The callers test only for 1, meaning
     * strictly greater.
     */
    private static int compareLongs(final long x, final long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Reports whether frame id can be drawn now. It is true for sheet frames and for ids with a
     * decoded separate image, and false while an image is still missing. Like the paint methods,
     * it triggers the record-store load or a fetch as a side effect.
     */
    public static boolean isFrameReady(final int id) {
        if (!isLess(id, SpriteSheet.frameData.length)
                || !isLess(SpriteSheet.frameData[id][SpriteSheet.codes[2]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                || !isLess(SpriteSheet.frameData[id][SpriteSheet.codes[4]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getWidth())
                || !isLess(SpriteSheet.frameData[id][SpriteSheet.codes[3]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())
                || isAtOrPast(SpriteSheet.frameData[id][SpriteSheet.codes[5]], SpriteSheet.images[SpriteSheet.frameData[id][SpriteSheet.codes[1]]].getHeight())) {
            AnimationState animationState;
            if (isNull(animationState = (AnimationState)SpriteSheet.animations.get(String.valueOf(id)))) {
                final AnimationState animationState2 = new AnimationState();
                SpriteSheet.animations.put(String.valueOf(id), animationState2);
                StringCipher.toText(new byte[0]).length();
                animationState2.sprite = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(id)));
                if (isNull(animationState2.sprite)) {
                    animationState2.requestedAt = System.currentTimeMillis();
                    AnimationFetcher.getInstance().fetchImage(id);
                }
                // Returns false (codes[1] is 0) on the first miss, even if the record store just
                // supplied the image. The next call then returns true. This path does not stamp
                // lastUsed.
                return SpriteSheet.codes[1] != 0;
            }
            if (isNotNull(animationState.sprite)) {
                // codes[2] is 1, so this returns true.
                return SpriteSheet.codes[2] != 0;
            }
            if (isNull(animationState.sprite) && isPositive(compareDurations(System.currentTimeMillis() - animationState.requestedAt, 60000L))) {
                animationState.requestedAt = System.currentTimeMillis();
                AnimationFetcher.getInstance().fetchImage(id);
                // A fresh request has just been sent, so the image is still missing and the result
                // is false.
                return SpriteSheet.codes[1] != 0;
            }
            return SpriteSheet.codes[1] != 0;
        }
        // Sheet frames are always ready once they pass the bounds check.
        return SpriteSheet.codes[2] != 0;
    }
    
    private static int compareTimes(final long x, final long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static int compareCounts(final long x, final long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    private static int compareElapsed(final long x, final long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    private static int compareDurations(final long x, final long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Frees the sheet images. Painting any id below frameData.length then fails until loadImages
     * runs again, while separate images in animations are kept.
     */
    public static void releaseImages() {
        SpriteSheet.images = null;
        System.gc();
    }
    
    /**
     * Fills the shared index and size table used throughout the class. codes[0] is 5, codes[1] is
     * 0, codes[2] to codes[4] are 1 to 3, codes[5] is 4, codes[7] is 35 and codes[8] is 6.
     */
    private static void initConstants() {
        // Nine entries, read by index from every method, so changing one value changes the row
        // layout, array sizes or draw arguments everywhere.
        SpriteSheet.codes = new int[9];
        SpriteSheet.codes[0] = 0x5a ^ 4 ^ (0x5e ^ 5);
        SpriteSheet.codes[1] = (0x10 ^ 0x47) & ~(0xec ^ 0xbb);
        SpriteSheet.codes[2] = 1;
        SpriteSheet.codes[3] = 2;
        SpriteSheet.codes[4] = 3;
        SpriteSheet.codes[5] = 0x90 ^ 0x8e ^ (0x63 ^ 0x79);
        SpriteSheet.codes[6] = -(~0x1847 & 0x78001847);
        SpriteSheet.codes[7] = 0x24 ^ 7;
        SpriteSheet.codes[8] = 0x42 ^ 0x44;
    }
}
