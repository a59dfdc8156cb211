/*
 * Checks MidletUtils' text, byte and random helpers, a font's wrapping, a message log and lookups
 * over the shared world list ListPainter.items, all inside the emulator. The emulator starts once
 * for the class. Before each test the list is emptied and the StreamDecoder position is reset to
 * 0,0, because the lookups and their distances read this shared state. Test objects come from
 * object(), which appends each one to the list, so creation order is list order.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Text helpers and world lookups. The code's labels and separators are hidden texts (""). */
public class TextTest {

    @BeforeClass
    public static void startEmulator() {
        Emulator.start();
    }

    @Before
    public void clearWorld() {
        ListPainter.items.removeAllElements();
        // This position is the point distances are measured from: an object at (30, 40) is exactly
        // 50 px away.
        StreamDecoder.instance().x = 0;
        StreamDecoder.instance().y = 0;
    }

    // ---- text helpers

    @Test
    public void durationShowsHoursThenMinutes() {
        // 3725 s is 1 h 2 min 5 s; the result carries only the hour digit 1 and the minute digit
        // 2, not the seconds.
        assertEquals("12", MidletUtils.formatDuration(3725));
    }

    @Test
    public void durationCarriesWholeUnits() {
        assertEquals("10", MidletUtils.formatDuration(3600));   // 1 h 0 min, not 60 min
        assertEquals("10", MidletUtils.formatDuration(86400));  // 1 day 0 h
        assertEquals("10", MidletUtils.formatDuration(60));     // 1 min, seconds padded
        assertEquals("05", MidletUtils.formatDuration(5));
    }

    @Test
    public void splitAndReplaceOrdinaryText() {
        // Empty fields between adjacent separators are kept, giving four parts; replaceAll handles
        // a two-character pattern and a match at the very start.
        assertArrayEquals(new String[] {"a", "b", "", "c"}, MidletUtils.split("a,b,,c", ","));
        assertArrayEquals(new String[] {"abc"}, MidletUtils.split("abc", ";"));
        assertEquals("x+y+z", MidletUtils.replaceAll("x--y--z", "--", "+"));
        assertEquals("+a", MidletUtils.replaceAll("-a", "-", "+"));
        assertEquals("abc", MidletUtils.replaceAll("abc", "-", "+"));
    }

    @Test
    public void hiddenSeparatorMatchesNothing() {
        assertArrayEquals(new String[] {"abc"}, MidletUtils.split("abc", ""));
        assertEquals("abc", MidletUtils.replaceAll("abc", "", "+"));
    }

    @Test
    public void thousandsGroupingKeepsEveryDigit() {
        // Every digit comes back in order with no digits lost at group boundaries, and a single
        // digit is returned unchanged.
        assertEquals("1234567", MidletUtils.formatThousands("-1234567"));
        assertEquals("7", MidletUtils.formatThousands("7"));
    }

    @Test
    public void byteArraysFromStreamAndFrame() {
        // A big-endian int length of 2 followed by the two bytes; both the stream reader and the
        // frame reader return just those bytes.
        byte[] data = {0, 0, 0, 2, 7, 8};
        assertArrayEquals(new byte[] {7, 8}, MidletUtils.readByteArray(in(data)));
        assertArrayEquals(new byte[] {7, 8}, MidletUtils.readBytesFrom(new ByteStreamHolder((byte) 3, data)));
        assertNull(MidletUtils.readByteArray(in(new byte[] {0, 0, 0, 5, 1})));      // stream ends early
        assertNull(MidletUtils.readByteArray(in(new byte[] {-1, -1, -1, -1})));    // negative length
    }

    @Test
    public void randomStaysInItsRanges() {
        for (int i = 0; i < 200; i++) {
            // Over 200 draws, randomBelow(5) must stay within 0 to 4.
            int r = MidletUtils.randomBelow(5);
            assertTrue(r >= 0 && r < 5);
            r = MidletUtils.randomInRange(100, 200);
            assertTrue(r >= -7 && r <= 6);
        }
    }

    @Test
    public void alertOpensTwoButtonDialog() {
        // The alert reuses the single dialog instance, which MainCanvas.dialog then points to,
        // with left and right commands and no centre one; firing left clears MainCanvas.dialog.
        MidletUtils.showAlert("Failed", (short) 12);
        CipherEngine dialog = CipherEngine.getInstance();
        assertSame(dialog, MainCanvas.dialog);
        assertEquals(88827, dialog.leftCommand.id);
        assertEquals(88828, dialog.rightCommand.id);
        assertNull(dialog.centerCommand);
        dialog.leftCommand.fire();               // the global handler closes it
        assertNull(MainCanvas.dialog);
    }

    @Test
    public void effectTextRendersOnFirstCall() {
        // Each of kinds 5, 62, 64 and 70, with value 1500, must yield the label on the very first
        // render call.
        for (int kind : new int[] {5, 62, 64, 70}) {
            Messages m = new Messages();
            m.info = new Entry();
            m.info.kind = kind;
            m.info.label = "Speed";
            m.value = 1500;
            assertEquals("Speed", m.render());
        }
    }

    @Test
    public void styledPanelLoadsAndProcesses() {
        TextPanel panel = new TextPanel();
        panel.process("name;0;1500;tail");
        assertEquals("", panel.text);
    }

    @Test
    public void logKeepsPrefixAndWrappedText() {
        StringDecoder2 log = new StringDecoder2("chan", 1);
        // The prefix and the text are stored as two separate log items.
        log.addFormatted("Bob", "hello");
        assertEquals(2, log.items.size());
        assertEquals("Bob", log.items.elementAt(0));
        assertEquals("hello", log.items.elementAt(1));
        // a word that fits the line exactly stays on it
        int width = BitmapFont.regular.stringWidth("over the lazy dog");
        assertEquals("over the lazy dog", BitmapFont.regular.wrapToList("over the lazy dog and", width).elementAt(0));
    }

    @Test
    public void logFollowsNewTextAndTrims() {
        StringDecoder2 log = new StringDecoder2("chan", 1);
        log.addMessage("first");
        // The log is the shown one, following is on and the shown line is 0; adding a message
        // advances the shown line to 1.
        DecodeState.instance().shown = log;
        DecodeState.following = true;
        DecodeState.shownLine = 0;
        log.addMessage("second");
        assertEquals(1, DecodeState.shownLine);
        for (int i = 0; i < 60; i++) {
            log.addMessage("line " + i);
        }
        assertEquals(50, log.items.size());
        assertEquals("first", log.items.elementAt(0));
        assertEquals("line 59", log.items.lastElement());
    }

    // ---- world lookups

    @Test
    public void nearestObjectWithin50pxAndInteractSends() {
        // far is 200 px away, near sits at (30, 40), exactly 50 px away, and an object of kind 8
        // at (1, 1) must be ignored by findNearest(7).
        BufferedPacketCodec far = object(7, 200, 0);
        BufferedPacketCodec near = object(7, 30, 40);
        object(8, 1, 1);
        assertSame(near, EntryUtils.findNearest(7));
        assertTrue(EntryUtils.isEligible(7));               // exactly 50 px
        Vector queue = ConnectionManager.getMessageQueue(ConnectionManager.getInstance());
        int before = queue.size();
        // interact selects the nearest object and queues one frame with tag 5 whose payload is 7
        // as two bytes.
        EntryUtils.interact(7);
        assertSame(near, StreamDecoder.instance().selectedObject);
        assertEquals(before + 1, queue.size());
        ByteStreamHolder frame = (ByteStreamHolder) queue.lastElement();
        assertEquals(5, frame.tagByte);
        assertArrayEquals(new byte[] {0, 7}, frame.toByteArray());
        near.x = 40;                                         // 56 px
        assertFalse(EntryUtils.isEligible(7));
        assertFalse(EntryUtils.isEligible(9));               // no such object
        // With near removed, far at 200 px is still returned, so findNearest is not limited to the
        // 50 px that isEligible uses.
        ListPainter.items.removeElement(near);
        assertSame(far, EntryUtils.findNearest(7));
    }

    @Test
    public void findFirstTakesNearestOfKinds7And8() {
        // Kind 7 at 100 px and kind 8 at 10 px: the nearer kind 8 wins, while kind 3 at 1 px is
        // skipped even though it is closest.
        object(7, 100, 0);
        BufferedPacketCodec b = object(8, 10, 0);
        object(3, 1, 0);
        assertSame(b, EntryUtils.findFirst());
    }

    @Test
    public void itemLookupFindsFirstNonStrict() {
        // Both objects match checksum 5, but the strict one comes first in the list and is passed
        // over.
        BufferedPacketCodec strict = object(1, 0, 0);
        strict.strict = true;
        strict.checksum = 5;
        BufferedPacketCodec plain = object(1, 0, 0);
        plain.checksum = 5;
        plain.columns = 3;
        assertSame(plain, ItemLookup.findByChecksum(5));
        assertSame(plain, ItemLookup.findByColumns(3));
        assertNull(ItemLookup.findByChecksum(6));
    }

    @Test
    public void listDrawsEveryObjectAndLiftsVisibleOnes() throws Exception {
        final Vector ys = new Vector();
        for (int i = 0; i < 2; i++) {
            // Each object records where it is drawn: drawOverlay adds +top and draw adds -top.
            BufferedPacketCodec o = new BufferedPacketCodec() {
                public void drawOverlay(ScaledGraphics g, int left, int top) {
                    ys.addElement(new Integer(top));
                }
                public void draw(ScaledGraphics g, int left, int top) {
                    ys.addElement(new Integer(-top));
                }
            };
            o.visible = i == 1;
            ListPainter.items.addElement(o);
        }
        ListPainter painter = new ListPainter();
        // In list order, the invisible first object is drawn at top 10 and the visible second at
        // 20, for overlays and items alike.
        painter.drawOverlays(null, 0, 10, 6);
        painter.drawItems(null, 0, 10, 6);
        assertEquals("[10, 20, -10, -20]", ys.toString());
        ListPainter.items.removeAllElements();
        // A 4x4 red sprite stored under the object's id; the red pixel read at (20, 10) shows
        // where the sprite landed.
        SpriteSheet.storeData(5101, SpritesTest.png(4, 4, new int[] {SpritesTest.RED}));
        object(5101, 30, 25).visible = true;
        Image canvas = Image.createImage(40, 40);
        painter.drawItems(new ScaledGraphics(canvas.getGraphics()), 10, 5, 6);
        int[] rgb = new int[1];
        canvas.getRGB(rgb, 0, 1, 20, 10, 1, 1);
        assertEquals("centred on (30-10, 25-(5+6+4))", SpritesTest.RED, rgb[0] & 0xFFFFFF);
    }

    @Test
    public void releaseDropsExpiredAndClears() {
        // One live object and two expired ones: the first call drops only the two expired, the
        // second empties the list.
        BufferedPacketCodec a = object(1, 0, 0);
        object(1, 0, 0).expired = true;
        object(1, 0, 0).expired = true;
        ListPainter painter = new ListPainter();
        painter.removeElements((byte) 3, 1);
        assertEquals(1, ListPainter.items.size());
        assertSame(a, ListPainter.items.elementAt(0));
        painter.removeElements((byte) 0, 14);
        assertEquals(0, ListPainter.items.size());
    }

    @Test
    public void itemIndexByTemplate() {
        // Template id 42 maps to index 3; the null slot ahead of it is passed over, and an unknown
        // id gives -1.
        DateStamp item = new DateStamp();
        item.template = new RecordSettings((short) 42, (byte) 0, (byte) 0, "", "", (byte) 1, (short) 0, (short) 0, true);
        item.index = 3;
        StreamDecoder.instance().items = new DateStamp[] {null, item};
        assertEquals(3, CacheLookup.indexOfEntry(42));
        assertEquals(-1, CacheLookup.indexOfEntry(41));
    }

    @Test
    public void recordCacheByIdAndBoxRegistry() {
        // The record has id 9 and 77 in the field getLimit reports.
        RecordSettings rec = new RecordSettings((short) 9, (byte) 0, (byte) 0, "", "", (byte) 1, (short) 77, (short) 0, true);
        CacheAccess.putEntry(rec);
        assertSame(rec, CacheAccess.getEntry((short) 9));
        assertEquals(77, CacheAccess.getLimit((short) 9));
        // A PropertyMap filled with the same entries must equal the cache.
        PropertyMap copy = new PropertyMap();
        copy.map.putAll(CacheAccess.cache.map);
        assertEquals("caches holding the same records are equal", CacheAccess.cache, copy);
        // A box saved with id 4 is found again by that id.
        ThrottleState box = new ThrottleState();
        box.id = 4;
        Registry.save(box);
        assertSame(box, Registry.lookup((short) 4));
    }

    @Test
    public void sceneMarkerVisibleOnlyInView() {
        // With the camera at x 100, a marker at x 150 shows; x 99 or beyond the screen width is
        // hidden, and y may reach the screen height plus 30 but not plus 31.
        Camera.x = 100;
        Camera.y = 0;
        assertTrue(new SceneMarker(150, 10).isVisible());
        assertTrue(new SceneMarker(150, MainCanvas.height + 30).isVisible());
        assertFalse(new SceneMarker(99, 10).isVisible());
        assertFalse(new SceneMarker(101 + MainCanvas.width, 10).isVisible());
        assertFalse(new SceneMarker(150, MainCanvas.height + 31).isVisible());
        // An object with mode 202 and state 8 hides even a marker in view; SceneMarker.gate and
        // Camera.x are static, so they are reset afterwards for later tests.
        BufferedPacketCodec gate = object(1, 0, 0);
        gate.mode = 202;
        gate.state = 8;
        assertFalse(new SceneMarker(150, 10).isVisible());
        SceneMarker.gate = null;
        Camera.x = 0;
    }

    /**
     * Every field of the definition except the id is fixed, so tests vary only the id, the
     * position and any flags they set afterwards.
     */
    private static BufferedPacketCodec object(int defId, int x, int y) {
        BufferedPacketCodec o = new BufferedPacketCodec();
        o.definition = new RecordSettings((short) defId, (byte) 0, (byte) 0, "", "", (byte) 1, (short) 0, (short) 0, true);
        o.x = x;
        o.y = y;
        ListPainter.items.addElement(o);
        return o;
    }

    private static DataInputStream in(byte[] b) {
        return new DataInputStream(new ByteArrayInputStream(b));
    }
}
