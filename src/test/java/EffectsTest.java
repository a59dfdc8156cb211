/*
 * JUnit tests that drive the game's effects through the static lists the session uses. Before each
 * test, clear() empties the EventSink lists, zeroes the camera and makes a fresh off-screen image.
 * Tests then tick objects with run() or by hand and check list sizes, the camera, private fields
 * read by reflection, or pixel colours found by hasColour. Static state such as InputBar,
 * MessageTicker and the RemoteAnimation cache is not cleared by clear(), so the ticker test
 * empties its own queue.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game session, the chat input bar, the effects, and the message ticker and banner. */
public class EffectsTest {
    private Image image;
    private ScaledGraphics g;

    @BeforeClass
    public static void start() {
        // Starts the emulator once for the class, before clear() creates any Image.
        Emulator.start();
    }

    @Before
    public void clear() {
        EventSink.instances.removeAllElements();
        EventSink.removals.removeAllElements();
        Camera.x = 0;
        Camera.y = 0;
        // The image is the view size times ScaledGraphics.scale, so everything drawn through g
        // fits. hasColour scans this same image.
        image = Image.createImage(MainCanvas.width * ScaledGraphics.scale, MainCanvas.height * ScaledGraphics.scale);
        g = new ScaledGraphics(image.getGraphics());
    }

    private static Object get(Class c, Object owner, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Ticks and draws every world object the way the session does, n times. */
    private void run(int n) {
        for (int i = 0; i < n; i++) {
            MainCanvas.frameCount++;
            // Updates walk backwards, so an object that takes itself out of instances during its
            // update cannot make the loop skip one it has not reached. Draws then go forwards over
            // what remains.
            for (int j = EventSink.instances.size() - 1; j >= 0; j--) {
                ((EventSink) EventSink.instances.elementAt(j)).update();
            }
            for (int j = 0; j < EventSink.instances.size(); j++) {
                ((EventSink) EventSink.instances.elementAt(j)).draw(g);
            }
        }
    }

    private boolean hasColour(int rgb) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if ((pixels[i] & 0xffffff) == rgb) {
                return true;
            }
        }
        return false;
    }

    private static NamedVector targets(int[] xy) {
        NamedVector list = new NamedVector();
        // Turns a flat x, y array into IntPair targets; an odd-length array would throw on its
        // last x.
        for (int i = 0; i < xy.length; i += 2) {
            list.addElement(new IntPair(xy[i], xy[i + 1], 0));
        }
        return list;
    }

    // The game session ticks and draws the world objects, the ticker and the chat bar, and removes finished ones
    @Test
    public void sessionTicksAndDrawsTheWorld() throws Exception {
        GameSession session = GameSession.create();
        GameSession.paused = false;
        StreamDecoder.instance().x = 60;
        StreamDecoder.instance().y = 60;
        Particle.spawn(targets(new int[]{70, 40, 90, 50}), new IntPair(60, 60, 0), true, 0xAAB7FC);
        PooledTask.dispatch("hello", 0, StreamDecoder.instance());
        MessageTicker.addEntry("session message", 20, BitmapFont.regular);
        // The bolt and the bubble are world objects, but the ticker message is not, so the count
        // is two.
        assertEquals(2, EventSink.instances.size());
        for (int i = 0; i < 12; i++) {
            MainCanvas.frameCount++;
            session.tick();
            session.paint(g);
        }
        assertEquals("the bolt ends, the bubble stays", 1, EventSink.instances.size());
        assertTrue(EventSink.instances.elementAt(0) instanceof PooledTask);
        // The camera follows the local player, keeping it at MainCanvas.centerX on screen.
        assertEquals(StreamDecoder.instance().x - MainCanvas.centerX, Camera.x);
        assertNotNull(get(MessageTicker.class, null, "current"));
        session.handle(1, null);
        assertTrue("the chat soft key opens the bar", InputBar.getInstance().visible);
        // After update, the bar's send command is the session's left command.
        session.update();
        assertSame(InputBar.getInstance().sendCommand, session.leftCommand);
        InputBar.getInstance().handle(8001, null);
    }

    // Chat input bar and its rules: typing, one send per second at most, erase then close
    @Test
    public void chatBarSendsAtMostOncePerSecondAndCloses() throws Exception {
        InputBar bar = InputBar.getInstance();
        assertNotNull("the first call returns the bar", bar);
        final Vector sent = new Vector();
        final boolean[] cancelled = {false};
        // Records submissions and the cancel, so the asserts can see what the bar passed on.
        bar.handler = new InputHandler() {
            public void onSubmit(String text, String context) {
                sent.addElement(text);
            }

            public void onCancel() {
                cancelled[0] = true;
            }
        };
        bar.show("");
        assertTrue(bar.visible);
        GameSession session = GameSession.create();
        // Keys sent through the session reach the visible bar's field; 8000 is the send code, and
        // a send empties the field.
        session.onKeyEvent('h');
        session.onKeyEvent('i');
        bar.handle(8000, null);
        assertEquals("hi", sent.elementAt(0));
        assertEquals("", bar.field.getText());
        bar.field.setText("again");
        bar.handle(8000, null);
        assertEquals("a second send within a second is dropped", 1, sent.size());
        // Sleeping just past a second reopens the send window.
        Thread.sleep(1050);
        bar.handle(8000, null);
        assertEquals("again", sent.elementAt(1));
        bar.field.setText("ab");
        // 8001 erases one character. The bar closes and calls onCancel only when it erases the
        // last one.
        bar.handle(8001, null);
        assertEquals("a", bar.field.getText());
        assertTrue(bar.visible);
        bar.handle(8001, null);
        assertFalse("erasing the last character closes the bar", bar.visible);
        assertTrue(cancelled[0]);
    }

    // Lightning bolt, drawn in its colours, removes itself
    @Test
    public void boltReachesItsTargetsAndEnds() {
        // Three targets from (10, 10). After two frames the main path's near-white colour is on
        // the image, and by frame eight the bolt has removed itself.
        Particle.spawn(targets(new int[]{30, 20, 200, 20, 60, 50}), new IntPair(10, 10, 0), true, 0xAAB7FC);
        run(2);
        assertTrue("the main path is drawn", hasColour(0xFCFCFD));
        run(6);
        assertEquals(0, EventSink.instances.size());
    }

    // A scheduled animation plays its loops; a timed one ends with its deadline
    @Test
    public void scheduledAnimationsEnd() throws Exception {
        SlotTable slot = new SlotTable();
        slot.frames = new SlotItem[]{new SlotItem(), new SlotItem()};
        slot.kind = 120;
        SlotTable.slots = new SlotTable[]{slot};
        GameState.flag = true;
        // With two frames and two loops the animation lasts four frames, so it is still listed
        // after three and gone after the fourth.
        Scheduler.enqueue(0, 20, 20, 2);
        run(3);
        assertEquals(1, EventSink.instances.size());
        run(1);
        assertEquals("two loops of two frames", 0, EventSink.instances.size());
        assertFalse("an animation of kind 120 clears the flag when it ends", GameState.flag);
        // After the short sleep the timed animation's deadline has passed, so its next update
        // removes it.
        Scheduler.schedule(0, StreamDecoder.instance(), 0);
        Thread.sleep(5);
        run(1);
        assertEquals(0, EventSink.instances.size());
    }

    /** A reply frame for animation 3: [short id][int length][body]. */
    private static ByteStreamHolder reply(int tag, byte[] body) throws Exception {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        out.writeShort(3);
        out.writeInt(body.length);
        out.write(body);
        return new ByteStreamHolder((byte) tag, frame.toByteArray());
    }

    // Weather, server-fetched animation, homing object, cooldown icon, speech bubble
    @Test
    public void otherEffectsRunAndEnd() throws Exception {
        // the wind kind makes ten flakes whatever the count asked for, and ticks those ten
        EventSink.instances.addElement(new WeatherEffect((byte) 0, true, 20));
        run(30);
        // Not added to instances, so update and draw are called by hand on one flake with a known
        // layer and position.
        WeatherEffect snow = new WeatherEffect((byte) 3, true, 1);
        assertNotNull("kind 3 makes the snow strip", get(WeatherEffect.class, null, "snowSprite"));
        Flake flake = (Flake) ((NamedVector) get(WeatherEffect.class, snow, "flakes")).elementAt(0);
        flake.layer = 1;
        flake.px = 500;
        flake.py = 100;
        snow.update();
        snow.draw(g);
        assertEquals("a layer-1 flake drifts (1+1)<<1 tenths", 504, flake.px);
        assertEquals("and falls (1+1)*5 tenths", 110, flake.py);

        // The first request comes before any data exists. The replies handled below then supply
        // the description (tag 1) and a 4x4 PNG whose top-left pixel is green (tag 0).
        RemoteAnimation.addAnimation((short) 3, 40, 40, (byte) 1, (short) 0, 1);
        run(1);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(data);
        out.writeByte(1);
        out.write(new byte[]{0, 0, 0, 4, 4});
        out.writeShort(1);
        out.writeByte(1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeShort(2);
        out.writeShort(0);
        out.writeShort(0);
        // the server's replies reach the animation through the game session's frame handler
        GameSession session = new GameSession();
        session.handle(reply(1, data.toByteArray()));
        BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        png.setRGB(0, 0, 0x00ff00);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        session.handle(reply(0, bytes.toByteArray()));
        // Cleared and requested again, the animation now uses the stored data, so its first frame
        // shows the green pixel and it ends after one loop.
        EventSink.instances.removeAllElements();
        RemoteAnimation.addAnimation((short) 3, 40, 40, (byte) 1, (short) 0, 1);
        run(1);
        assertTrue("the fetched image is drawn", hasColour(0x00ff00));
        run(1);
        assertEquals("one loop played", 0, EventSink.instances.size());
        RemoteAnimation.purgeAnimations();
        assertTrue("a played animation stays cached", ((java.util.Hashtable) get(RemoteAnimation.class, null, "animationCache")).containsKey("3"));
        // Data arriving for an id nobody asked for is still cached.
        RemoteAnimation.loadAndStore((short) 9, data.toByteArray());
        assertTrue("data for an animation not asked for is kept", ((java.util.Hashtable) get(RemoteAnimation.class, null, "animationCache")).containsKey("9"));

        StreamDecoder target = new StreamDecoder();
        target.x = 100;
        target.y = 100;
        target.height = 20;
        // A homing object aimed at the target and a cluster without one; 400 frames is enough for
        // both to finish.
        EventSink.instances.addElement(new IntArrayProcessor(20, 100, target));
        EventSink.instances.addElement(new IntArrayProcessor(50, 300));
        run(400);
        assertEquals("the homing object and the cluster end", 0, EventSink.instances.size());

        StreamDecoder owner = new StreamDecoder();
        owner.primaryTarget = target;
        owner.pendingTarget = target;
        SpriteIds ids = new SpriteIds();
        ids.sprites = new int[]{1, 2, 3};
        ArrayDecoder shot = new ArrayDecoder(owner, ids);
        shot.framesLeft = 200;
        // Stops as soon as the shot clears pendingTarget on arrival, capped at 200 updates.
        for (int i = 0; i < 200 && owner.pendingTarget != null; i++) {
            shot.update();
            shot.draw(g);
        }
        assertNull("the projectile reached its target", owner.pendingTarget);
        owner.pendingTarget = target;
        // Placed below the target, the shot must take more than one update to arrive.
        shot.x = 100;
        shot.y = 300;
        int updates = 0;
        for (; updates < 200 && owner.pendingTarget != null; updates++) {
            shot.update();
        }
        assertTrue("a shot at a target above flies, it does not land at once", updates > 1);

        ThrottleState icon = new ThrottleState();
        icon.source = new Record();
        icon.duration = 1000;
        // Started half of its 1000 ms ago, so the grey overlay still covers part of the icon.
        icon.startTime = System.currentTimeMillis() - 500;
        icon.draw(50, 50, g);
        assertTrue("the grey overlay is half gone", hasColour(0x333333));
        // With the override on, poll returns the forced count. It is switched off again so later
        // tests see the real count.
        Overrides.countOverridden = true;
        Overrides.countOverride = 7;
        assertEquals(7, icon.poll());
        Overrides.countOverridden = false;
    }

    // Speech bubbles: a new bubble replaces the one over the same character; a bubble ends after its time
    @Test
    public void bubbleIsReplacedAndEnds() {
        StreamDecoder who = new StreamDecoder();
        who.x = 60;
        who.y = 100;
        // The second bubble for the same character replaces the first, so only one object is
        // listed.
        PooledTask.dispatch("first", 0, who);
        PooledTask.dispatch("second", 0, who);
        // A black background lets the white body pixel at (30, 70) be told apart.
        g.setColor(0);
        g.fillRect(0, 0, MainCanvas.width, MainCanvas.height);
        run(1);
        assertEquals(1, EventSink.instances.size());
        int[] body = new int[1];
        image.getRGB(body, 0, 1, 30, 70, 1, 1);
        assertEquals("the body (27..92, 59..83) is white on the black world", 0xFFFFFF, body[0] & 0xFFFFFF);
        assertSame(who.speechBubble, EventSink.instances.elementAt(0));
        run(1000);
        assertEquals(0, EventSink.instances.size());
    }

    // Message ticker: queue, duplicates, merge of a shared prefix, slide in, hold, scroll out
    @Test
    public void tickerMergesAndScrolls() throws Exception {
        Vector queue = (Vector) get(MessageTicker.class, null, "queue");
        // The queue is static and may hold entries from earlier tests, so it is emptied first.
        queue.removeAllElements();
        MessageTicker.addEntry("Player01 joined", 2, BitmapFont.regular);
        MessageTicker.addEntry("Player01 joined", 2, BitmapFont.regular);
        MessageTicker.addEntry("Player01 left", 2, BitmapFont.regular);
        assertEquals(1, queue.size());
        // The duplicate is dropped, and the third entry shares the "Player01 " prefix, so only its
        // new part, "left", is appended to the first.
        assertEquals("Player01 joinedleft", ((PathEntry) queue.elementAt(0)).text);
        // Loops until the queue is empty and nothing is shown, with a 1000-frame cap in case the
        // ticker never goes idle.
        for (int i = 0; i < 1000 && !(queue.isEmpty() && get(MessageTicker.class, null, "current") == null); i++) {
            MessageTicker.update();
            MessageTicker.draw(g);
        }
        assertNull("shown, scrolled out, idle again", get(MessageTicker.class, null, "current"));
        MessageTicker.addEntry("Player02 joined", 2, BitmapFont.regular);
        MessageTicker.update();
        // An entry that merges into the message already on screen also widens textWidth to fit the
        // merged text.
        MessageTicker.addEntry("Player02 left", 2, BitmapFont.regular);
        assertEquals("the message on screen grows, and so does its width", BitmapFont.regular.stringWidth("Player02 joinedleft"),
                ((Integer) get(MessageTicker.class, null, "textWidth")).intValue());
        for (int i = 0; i < 1000 && get(MessageTicker.class, null, "current") != null; i++) {
            MessageTicker.update();
        }

        Log.push("log entry");
        assertFalse(Log.isIdle());
        // Log drains its entry within 400 advances and reports idle again.
        for (int i = 0; i < 400 && !Log.isIdle(); i++) {
            Log.advance();
            Log.render(g);
        }
        assertTrue(Log.isIdle());
    }

    // The busy banner appears after its delay; the title banner at once
    @Test
    public void bannerShowsAfterDelay() {
        MenuRenderer.show("busy");
        MenuRenderer.draw(g);
        // The busy banner is not drawn before its delay; ten overlay ticks let it appear.
        assertFalse(hasColour(Panels.panelColor));
        for (int i = 0; i < 10; i++) {
            MainCanvas.tickOverlays();
        }
        MenuRenderer.draw(g);
        assertTrue(hasColour(Panels.panelColor));
        MenuRenderer.reset();
        // configure makes the title banner active at once, without any ticks.
        MenuRenderer.configure("title", "caption", 0);
        assertTrue(MenuRenderer.active);
        MenuRenderer.reset();
    }
}
