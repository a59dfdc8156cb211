/*
 * Tests SpriteSheet's per-id image store with its fallbacks, its frame table and eviction, along
 * with FrameStrip, ArrowMarker, ImagePlacement and ImageCache, in the started emulator. Test
 * images are PNGs built with ImageIO in horizontal colour bands, drawn through ScaledGraphics onto
 * a fresh 40x40 image and checked pixel by pixel; white means nothing was drawn there. Requests to
 * the server are counted by the size of ConnectionManager's message queue. SpriteSheet's private
 * animations table is reached by reflection to clear it or to move its timestamps back.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sprite frames, per-id images (RMS, then the server), eviction, frame strips, markers, placed images, image cache. */
public class SpritesTest {
    /**
     * Colours are 24-bit RGB, because pixel masks off the alpha byte before comparing.
     */
    static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF, WHITE = 0xFFFFFF;
    Image canvas;
    ScaledGraphics g;

    @BeforeClass
    public static void setUp() {
        Emulator.start();
    }

    @Before
    public void clearCanvas() {
        // A new mutable MIDP image starts all white, so WHITE marks pixels that no draw has
        // touched.
        canvas = Image.createImage(40, 40);
        g = new ScaledGraphics(canvas.getGraphics());
    }

    /** PNG of w x h whose rows are coloured in equal bands by the given colours, top to bottom. */
    static byte[] png(int w, int h, int[] bands) throws Exception {
        // Row y takes band y * bands.length / h. For example, with h 36 and three bands, rows 0 to
        // 11 get the first colour, 12 to 23 the second and 24 to 35 the third.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                img.setRGB(x, y, bands[y * bands.length / h]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    int pixel(int x, int y) {
        int[] rgb = new int[1];
        canvas.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * The table is static and keyed by the id as a string, as the lookups for "5002" and "5003"
     * show.
     */
    static Hashtable animations() throws Exception {
        Field f = SpriteSheet.class.getDeclaredField("animations");
        f.setAccessible(true);
        return (Hashtable) f.get(null);
    }

    /**
     * Without a session nothing drains the queue, so a growth in its size counts the requests
     * made.
     */
    static int queued() {
        return ConnectionManager.getMessageQueue(ConnectionManager.getInstance()).size();
    }

    static ByteStreamHolder lastQueued() {
        NamedVector q = ConnectionManager.getMessageQueue(ConnectionManager.getInstance());
        return (ByteStreamHolder) q.elementAt(q.size() - 1);
    }

    @Test
    public void storedImageIsDrawnAfterRestartWithoutNewRequest() throws Exception {
        SpriteSheet.storeData(5001, png(4, 4, new int[] {RED}));
        animations().clear(); // a new start: only RMS still holds the image
        int before = queued();
        SpriteSheet.paintTransformed(g, 5001, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(RED, pixel(1, 1));
        // The image came from the record store, so no request was queued.
        assertEquals(before, queued());
    }

    @Test
    public void missingIdIsRequestedOncePerMinuteThenDrawnOnArrival() throws Exception {
        int before = queued();
        SpriteSheet.paintTransformed(g, 5002, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Two draws in a row queue only one request, a tag 3 message.
        SpriteSheet.paintTransformed(g, 5002, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(before + 1, queued());
        ByteStreamHolder request = lastQueued();
        assertEquals(3, request.tagByte);
        assertFalse(SpriteSheet.isFrameReady(5002));
        ((AnimationState) animations().get("5002")).requestedAt -= 61000L;
        SpriteSheet.paintTransformed(g, 5002, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(before + 2, queued());
        assertEquals(WHITE, pixel(1, 1));
        SpriteSheet.storeData(5002, png(4, 4, new int[] {GREEN}));
        assertTrue(SpriteSheet.isFrameReady(5002));
        SpriteSheet.paintTransformed(g, 5002, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals(GREEN, pixel(1, 1));
        // A record that is not a valid image still leads to a request. Storing the same bytes
        // leaves the id not ready.
        RecordStoreUtil.saveRecord("5007", new byte[] {1, 2, 3});
        SpriteSheet.paintTransformed(g, 5007, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        assertEquals("a junk record counts as missing", before + 3, queued());
        SpriteSheet.storeData(5007, new byte[] {1, 2, 3});
        assertFalse(SpriteSheet.isFrameReady(5007));
    }

    @Test
    public void evictsOnlyImagesNotDrawnForThreeMinutes() throws Exception {
        SpriteSheet.storeData(5003, png(2, 2, new int[] {RED}));
        SpriteSheet.storeData(5004, png(2, 2, new int[] {RED}));
        SpriteSheet.paintTransformed(g, 5003, 0, 0, 0, 0);
        SpriteSheet.paintTransformed(g, 5004, 0, 0, 0, 0);
        ((AnimationState) animations().get("5003")).lastUsed -= 181000L;
        SpriteSheet.evictStale();
        assertFalse(animations().containsKey("5003"));
        assertTrue(animations().containsKey("5004"));
    }

    @Test
    public void imageTallerThan35IsAThreeFrameStripSteppedEverySixFrames() throws Exception {
        // A 2x36 image with three bands gives three 2x12 frames. Moving frameCount from 1 to 6
        // switches the drawn frame from the red one to the green one, and y 17 lies below the
        // frame.
        SpriteSheet.storeData(5005, png(2, 36, new int[] {RED, GREEN, BLUE}));
        MainCanvas.frameCount = 1;
        SpriteSheet.paint(g, 5005, 10, 10, 0, 0); // centred: a 2x12 frame
        assertEquals(RED, pixel(10, 10));
        assertEquals(WHITE, pixel(10, 17));
        MainCanvas.frameCount = 6;
        SpriteSheet.paint(g, 5005, 10, 10, 0, 0);
        assertEquals(GREEN, pixel(10, 10));
    }

    @Test
    public void frameTableCutsFramesOutOfTheSheets() throws Exception {
        // The record holds one frame: a count short, a byte 0, then x, y, w and h as shorts. On
        // the 4x12 sheet, whose bands are 4 rows each, x 0, y 4, w 2, h 4 cuts out a 2x4 piece of
        // the green band.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(1);
        out.writeByte(0);
        out.writeShort(0); // x
        out.writeShort(4); // y
        out.writeShort(2); // w
        out.writeShort(4); // h
        RecordStoreUtil.saveRecord(StringCipher.toText(new byte[] {}), bytes.toByteArray());
        byte[] sheet = png(4, 12, new int[] {RED, GREEN, BLUE});
        Resources.images.put(StringCipher.toText(new byte[] {}), ImageCodec.decodeImage(sheet));
        SpriteSheet.create();
        SpriteSheet.loadImages();
        // The sheet is removed from Resources after loading, so the draw below uses only what
        // SpriteSheet kept.
        Resources.images.remove(StringCipher.toText(new byte[] {}));
        assertEquals(4, SpriteSheet.getFrameHeight(0));
        assertTrue(SpriteSheet.isFrameReady(0));
        SpriteSheet.paintTransformed(g, 0, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The frame is only 2 wide, so x 2 stays white.
        assertEquals(GREEN, pixel(1, 3));
        assertEquals(WHITE, pixel(2, 0));
        // The frame table is emptied so later tests don't draw id 0 from this one.
        SpriteSheet.frameData = new int[0][];
    }

    @Test
    public void frameStripDrawsOnlyItsOwnFrames() throws Exception {
        // A 3x9 image in 3x3 frames has frames 0 to 2, so frame 2 is blue and frame 3 draws
        // nothing.
        FrameStrip strip = new FrameStrip(ImageCodec.decodeImage(png(3, 9, new int[] {RED, GREEN, BLUE})), 3, 3);
        strip.drawFrame(2, 0, 0, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(BLUE, pixel(0, 0));
        strip.drawFrame(3, 5, 5, 0, Graphics.TOP | Graphics.LEFT, g);
        assertEquals(WHITE, pixel(5, 5));
    }

    @Test
    public void arrowAdvancesEveryTickInState0AndEverySecondTickOtherwise() {
        // After four updates, the marker in state 0 is on frame 4 and the one in state 2 is on
        // frame 2.
        ArrowMarker fast = new ArrowMarker(0, 0, 0), slow = new ArrowMarker(0, 0, 2);
        for (int i = 0; i < 4; i++) {
            fast.update();
            slow.update();
        }
        assertEquals(4, fast.frame);
        assertEquals(2, slow.frame);
    }

    @Test
    public void placedImageStandsOnItsCellUnlessImagesAreHidden() throws Exception {
        Resources.images.put("77", ImageCodec.decodeImage(png(2, 2, new int[] {RED})));
        ImagePlacement placed = new ImagePlacement(0, 0);
        placed.imageId = 77;
        // imagesHidden is static, so it is set back to false before the visible draw; this also
        // leaves it off for later tests.
        RenderFlags.imagesHidden = true;
        placed.draw(g);
        assertEquals(WHITE, pixel(12, 23));
        RenderFlags.imagesHidden = false;
        placed.draw(g);
        assertEquals(RED, pixel(12, 23));
    }

    @Test
    public void imageCacheTakesRmsFirstAndAsksTheServerAtMostEveryTenSeconds() throws Exception {
        RecordStoreUtil.saveRecord("601", png(2, 2, new int[] {RED}));
        int before = queued();
        // The record store answers id 601, so this lookup queues no request.
        assertNotNull(ImageCache.fetchImage((short) 601).frame);
        boolean enabled = ConnectionManager.getInstance().open;
        // open is forced on so a missing id can be requested. The finally block restores it
        // because the manager is a shared singleton.
        ConnectionManager.getInstance().open = true;
        try {
            assertNull(ImageCache.fetchImage((short) 602).frame);
            assertEquals(before + 1, queued());
            // A second miss straight after the first queues nothing more.
            assertNull(ImageCache.fetchImage((short) 602).frame);
            assertEquals(before + 1, queued());
        } finally {
            ConnectionManager.getInstance().open = enabled;
        }
    }
}
