/*
 * Drives the game's screens and dialogs by hand in the started emulator, with no display loop
 * running. A test sets MainCanvas's static input state (key flags, pointer position and pointer
 * flags), calls update, tick or paint on a screen, then reads private fields by reflection or
 * looks at the last message put on ConnectionManager's queue. The press and tap helpers clear the
 * keys after each step so one input never reaches a later update. Screens that hand off to the
 * phone's TextBox are checked by polling the Display until that kind of Displayable is current.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The start panel, the avatar screen, the form, the dialogs and native editing. */
public class ScreensTest {
    /**
     * Runs once for the class, before any screen is built, because every test relies on
     * MainCanvas, GameCanvas.instance and the MIDlet's Display from the running emulator.
     */
    @BeforeClass
    public static void start() {
        Emulator.start();
    }

    /**
     * MainCanvas keeps its input and dialog in static fields, so without this reset a dialog, a
     * held key or a pressed pointer left by one test would reach the next. touchScreen is not
     * reset here and stays on once twoFieldDialog sets it.
     */
    @Before
    public void clear() {
        MainCanvas.dialog = null;
        MainCanvas.clearKeys();
        MainCanvas.pointerPressed = false;
    }

    /**
     * A Class owner reads a static field, passing null as the instance; any other owner reads an
     * instance field. getDeclaredField only looks at that exact class, so a field inherited from a
     * superclass fails with NoSuchFieldException.
     */
    private static Object get(Object owner, String name) throws Exception {
        Class c = owner instanceof Class ? (Class) owner : owner.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /**
     * MainScreen is a singleton whose cursor and option persist across tests, so the avatar tests
     * use this to put both back to 0 before they start.
     */
    private static void set(Class c, String name, int value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(null, value);
    }

    /**
     * Exactly one update sees the key, and clearKeys runs afterwards so the next update sees none.
     * In these tests 8 moves down, 2 moves up, 6 and 4 step a choice right and left, and 5, 12 and
     * 13 fire commands.
     */
    private static void press(GameScreen s, int key) {
        MainCanvas.keys[key] = true;
        s.update();
        MainCanvas.clearKeys();
    }

    /**
     * Characters go straight to onKeyEvent, not through the key flags, so no update runs between
     * them and the screen's own key handling is skipped.
     */
    private static void type(GameScreen s, String text) {
        for (int i = 0; i < text.length(); i++) {
            s.onKeyEvent(text.charAt(i));
        }
    }

    /**
     * All three pointer flags are set at once so a single update sees a whole press, release and
     * click at (x, y). pointerPressed is reset by hand after clearKeys.
     */
    private static void tap(GameScreen s, int x, int y) {
        MainCanvas.pointerX = x;
        MainCanvas.pointerY = y;
        MainCanvas.pointerPressed = true;
        MainCanvas.pointerReleased = true;
        MainCanvas.pointerClicked = true;
        s.update();
        MainCanvas.clearKeys();
        MainCanvas.pointerPressed = false;
    }

    /**
     * Without an open session the messages a screen sends stay on this queue, so the newest
     * element is what the last action sent. lastElement throws NoSuchElementException when the
     * queue is empty.
     */
    private static ByteStreamHolder lastSent() {
        Vector queue = ConnectionManager.getMessageQueue(ConnectionManager.getInstance());
        return (ByteStreamHolder) queue.lastElement();
    }

    /**
     * Polls up to 50 times at 20 ms, about one second, for the Display to switch. On a timeout it
     * still returns whatever is current, so the caller's cast or assertion reports the failure.
     */
    private static Displayable shown(Display display, Class kind) throws InterruptedException {
        for (int i = 0; i < 50 && !kind.isInstance(display.getCurrent()); i++) {
            Thread.sleep(20);
        }
        return display.getCurrent();
    }

    /**
     * The image is the logical screen size times ScaledGraphics.scale, so any pixel read back
     * needs logical coordinates multiplied by the scale, as startPanel and messageDialog do.
     */
    private static javax.microedition.lcdui.Image paint(GameScreen s) {
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(
                MainCanvas.width * ScaledGraphics.scale, MainCanvas.height * ScaledGraphics.scale);
        s.paint(new ScaledGraphics(image.getGraphics()));
        return image;
    }

    /** Start panel: rows toggle by keys, the background scrolls, Start wipes the stores and opens a session, Back is the menu's. */
    @Test
    public void startPanel() throws Exception {
        SceneHost panel = new SceneHost();
        panel.onShow();
        assertSame(panel, MainCanvas.screen);
        javax.microedition.lcdui.Image shot = paint(panel);
        int row = ((Integer) get(panel, "selectedRow")).intValue();
        int[] fill = new int[1];
        // The sample point is 12 logical pixels into the panel and 52 + 35 per row down. For
        // example, with panelY 20 and row 1 it reads y = 20 + 52 + 35 = 107, times the scale.
        shot.getRGB(fill, 0, 1, (((Integer) get(panel, "panelX")).intValue() + 12) * ScaledGraphics.scale,
                (((Integer) get(panel, "panelY")).intValue() + 52 + row * 35) * ScaledGraphics.scale, 1, 1);
        assertEquals("the selected row is filled with the accent", Panels.accentColor, fill[0] & 0xFFFFFF);
        // The check on 1 - row holds from either starting row, so the panel has exactly two rows
        // that key 8 toggles and key 2 toggles back.
        press(panel, 8);
        assertEquals(1 - row, ((Integer) get(panel, "selectedRow")).intValue());
        press(panel, 2);
        assertEquals(row, ((Integer) get(panel, "selectedRow")).intValue());
        int x = Background.scrollX;
        panel.tick();
        assertEquals(x + 1, Background.scrollX);
        assertEquals(Assets.BACK, panel.rightCommand.id);
        assertSame(Assets.getInstance(), panel.rightCommand.listener);

        // Leftovers are planted before Start: a stored value of 7 and a dispatched task. This
        // gives Start's wipe something to clear, which the checks after key 5 then look for.
        SceneHost.saveValue(7);
        PooledTask.dispatch("left over", 0, StreamDecoder.instance());
        press(panel, 5);
        assertTrue(SceneHost.readValue() != 7);
        assertTrue("the new session starts without the last one's objects", EventSink.instances.isEmpty());
        assertTrue(MainCanvas.screen instanceof GameSession);
        assertFalse(GameSession.paused);
    }

    /** The start panel's scroll wraps back to its start once it passes three screen widths. */
    @Test
    public void backgroundWraps() {
        SceneHost panel = new SceneHost();
        // The value is set 100 past three screen widths. One tick brings it back to exactly 100,
        // so the wrap keeps the overshoot rather than resetting to zero or adding the usual step
        // of 1.
        Background.scrollX = MainCanvas.width * 3 + 100;
        panel.tick();
        assertEquals(100, Background.scrollX);
    }

    /** Avatar screen: type a name, cycle the choices by keys and buttons, submit sends name, choice and sprite set. */
    @Test
    public void avatarCreation() throws Exception {
        MainScreen screen = MainScreen.getInstance();
        screen.onShow();
        set(MainScreen.class, "cursor", 0);
        set(MainScreen.class, "option", 0);
        StringTable name = (StringTable) get(MainScreen.class, "nameField");
        // The singleton's name field keeps its text from earlier tests, so it is emptied before
        // typing.
        name.setText("");
        type(screen, "Bo");
        assertEquals("Bo", name.getText());
        // While the cursor is on the name row, the right soft command is the field's edit command;
        // on row 1 it is null.
        screen.update();
        assertSame(name.editCommand, screen.rightCommand);
        press(screen, 8);
        assertEquals(1, ((Integer) get(MainScreen.class, "cursor")).intValue());
        assertNull(screen.rightCommand);
        // With the cursor on row 1, a typed digit does not reach the name field.
        type(screen, "6");
        assertEquals("Bo", name.getText());
        press(screen, 6);
        assertEquals(1, ((Integer) get(MainScreen.class, "choice")).intValue());
        press(screen, 8);
        // On row 2, key 4 from option 0 wraps backwards to 3, the last of the four options that
        // avatarChoicesWrap shows.
        press(screen, 4);
        assertEquals(3, ((Integer) get(MainScreen.class, "option")).intValue());
        // The tap below targets optionButton's position as it stands after this paint.
        paint(screen);

        SpriteItem next = (SpriteItem) get(screen, "optionButton");
        tap(screen, next.x + 1, next.y + 1);
        assertEquals(0, ((Integer) get(MainScreen.class, "option")).intValue());
        // The tap wrapped option 3 to 0, and key 6 now moves it to 1; the submitted message
        // carries 23 for that option.
        press(screen, 6);

        press(screen, 12);
        ByteStreamHolder sent = lastSent();
        assertEquals(2, sent.tagByte);
        // toByteArray holds only the body, since the tag sits in tagByte. So the body starts with
        // the name's UTF, followed by the choice byte and the option's byte.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals("Bo", in.readUTF());
        assertEquals(1, in.readByte());
        assertEquals(23, in.readByte());
    }

    /** Rows and choices wrap at both ends; the sub-choice button reaches the last entry before it wraps. */
    @Test
    public void avatarChoicesWrap() throws Exception {
        MainScreen screen = MainScreen.getInstance();
        screen.onShow();
        set(MainScreen.class, "cursor", 0);
        set(MainScreen.class, "option", 0);
        // Up from row 0 wraps to row 2 and down from row 2 wraps to 0, so the screen has three
        // rows.
        press(screen, 2);
        assertEquals(2, ((Integer) get(MainScreen.class, "cursor")).intValue());
        press(screen, 8);
        assertEquals(0, ((Integer) get(MainScreen.class, "cursor")).intValue());
        // The button codes go straight to handle without a tap. 8002 steps the choice, and 8003
        // steps the option 0, 1, 2, 3 and back to 0.
        screen.handle(8002, null);
        assertEquals(1, ((Integer) get(MainScreen.class, "choice")).intValue());
        for (int i = 0; i < 3; i++) {
            screen.handle(8003, null);
        }
        assertEquals(3, ((Integer) get(MainScreen.class, "option")).intValue());
        screen.handle(8003, null);
        assertEquals(0, ((Integer) get(MainScreen.class, "option")).intValue());
    }

    /** Registration form: seven fields, keys type into the selected one (a digit stays text), down moves on, submit sends the seven texts. */
    @Test
    public void registrationForm() throws Exception {
        Interpreter form = new Interpreter();
        form.onShow();
        paint(form);
        type(form, "A");
        press(form, 8);
        type(form, "B");
        // Setting the form as the dialog lets a real KEY_NUM8 press through GameCanvas reach it.
        // The digit must be typed into the selected field, giving "B8", and must not move the
        // selection down as the key flag 8 does.
        MainCanvas.dialog = form;
        GameCanvas.instance.keyPressed(Canvas.KEY_NUM8);
        form.update();
        StringTable[] fields = (StringTable[]) get(form, "controls");
        assertEquals(7, fields.length);
        assertEquals("A", fields[0].getText());
        assertEquals("B8", fields[1].getText());
        assertFalse(fields[0].selected);
        assertTrue(fields[1].selected);
        // Key 5 submits a tag 4 message whose body is the field texts as UTF strings in field
        // order.
        press(form, 5);
        ByteStreamHolder sent = lastSent();
        assertEquals(4, sent.tagByte);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        assertEquals("A", in.readUTF());
        assertEquals("B8", in.readUTF());
    }

    /** A tap on a field of the scrolled form opens the phone's editor on that field, for any text. */
    @Test
    public void formFieldTap() throws Exception {
        Interpreter form = new Interpreter();
        form.onShow();
        paint(form);
        StringTable[] fields = (StringTable[]) get(form, "controls");
        fields[5].setText("five");
        // Five downs select field 5 and scroll the form. After the repaint, the field's position
        // on screen is its form y minus scrollList's offset, so the pointer subtracts that offset.
        for (int i = 0; i < 5; i++) {
            press(form, 8);
        }
        paint(form);
        MainCanvas.pointerX = fields[5].x + 1;
        MainCanvas.pointerY = fields[5].y + 1 - ((Integer) get(form.scrollList, "offset")).intValue();
        MainCanvas.pointerPressed = true;
        // Only pointerPressed and tick are used: the press is picked up by tick, with no update or
        // release.
        form.tick();
        Display display = Display.getDisplay(DataPackMidlet.midlet);
        TextBox box = (TextBox) shown(display, TextBox.class);
        assertEquals("five", box.getString());
        assertEquals(TextField.ANY, box.getConstraints());
        // Showing the canvas again keeps GameCanvas current for the tests that follow.
        display.setCurrent(GameCanvas.instance);
    }

    /** Message dialog: up to three soft keys placed left to right, a key fires its command, the countdown closes the dialog. */
    @Test
    public void messageDialog() {
        // A one-element array lets the anonymous listener record the last code it was handed.
        final int[] fired = {0};
        TaskListener host = new TaskListener() {
            public void handle(int code, Object payload) {
                fired[0] = code;
            }
        };
        CipherEngine dialog = new CipherEngine();
        SpriteItem left = new SpriteItem("l", host, 11, null);
        SpriteItem centre = new SpriteItem(StringCipher.toText(new byte[] {}), host, 12, null);
        SpriteItem right = new SpriteItem("r", host, 13, null);
        // setMessage lays out all three keys, checked here to be strictly left to right by x.
        dialog.setMessage("one two three", left, centre, right);
        assertTrue(left.x < centre.x && centre.x < right.x);
        MainCanvas.dialog = dialog;
        // a key whose label is a hidden text is no unlabelled key: its panel is drawn
        int[] pixel = new int[1];
        paint(dialog).getRGB(pixel, 0, 1, (centre.x + 2) * ScaledGraphics.scale, (centre.y + 2) * ScaledGraphics.scale, 1, 1);
        assertEquals(Panels.panelColor, pixel[0] & 0xFFFFFF);
        // The point 14 logical pixels from the left and 110 above the bottom lies inside the
        // message box.
        paint(dialog).getRGB(pixel, 0, 1, 14 * ScaledGraphics.scale, (MainCanvas.height - 110) * ScaledGraphics.scale, 1, 1);
        assertEquals("the message box is drawn with three keys too", Panels.panelColor, pixel[0] & 0xFFFFFF);
        // Key 13 fires the right key, whose listener gets the key's own code, 13.
        press(dialog, 13);
        assertEquals(13, fired[0]);
        // The countdown is driven by update calls, not a clock. From 3, the first update leaves
        // the dialog open and the second clears MainCanvas.dialog.
        dialog.timeLeft = 3;
        dialog.update();
        assertSame(dialog, MainCanvas.dialog);
        dialog.update();
        assertNull(MainCanvas.dialog);
    }

    /** Two-field dialog: the first field has the focus, keys move it, a tap gives it back; each field gets its own keys. */
    @Test
    public void twoFieldDialog() {
        ObfuscatedTextHelper dialog = new ObfuscatedTextHelper();
        dialog.layoutFields("a", "bb");
        // show makes this the current dialog with the focus on the first field, so the typed "x"
        // lands there.
        dialog.show("text", null, null, 8, 8);
        assertSame(dialog, MainCanvas.dialog);
        type(dialog, "x");
        // Once the focus has moved down, the right soft command is the second field's edit
        // command, and typing goes to that field.
        press(dialog, 8);
        assertSame(dialog.secondField.editCommand, dialog.rightCommand);
        type(dialog, "y");
        assertEquals("x", dialog.firstField.getText());
        assertEquals("y", dialog.secondField.getText());
        MainCanvas.touchScreen = true;
        tap(dialog, dialog.firstField.x + 1, dialog.firstField.y + 1);
        // An extra update runs after the tap before the selection is checked.
        dialog.update();
        assertTrue(dialog.firstField.selected);
        assertFalse(dialog.secondField.selected);
        paint(dialog);
    }

    /** Two-field dialog: keys stay set until read; after Down, Up gives the focus back to the first field. */
    @Test
    public void twoFieldFocusFollowsLastKey() {
        ObfuscatedTextHelper dialog = new ObfuscatedTextHelper();
        dialog.layoutFields("a", "b");
        dialog.show("text", null, null, 8, 8);
        // Unlike press, nothing here clears the flags between the two updates, so key 8 may still
        // be set when key 2 is added. The first field must still end up selected.
        MainCanvas.keys[8] = true;
        dialog.update();
        MainCanvas.keys[2] = true;
        dialog.update();
        assertTrue(dialog.firstField.selected);
    }

    /** A prompt with one field; keys type up to its length, the left key closes it through the main menu. */
    @Test
    public void promptDialog() {
        ObfuscatedStringDecoder prompt = new ObfuscatedStringDecoder();
        // The field starts as "ab" with a maximum of 3 characters. Of the typed "cd", only "c"
        // fits.
        prompt.showWithCancel("prompt", "ab", null, 3);
        assertSame(prompt, MainCanvas.dialog);
        type(prompt, "cd");
        assertEquals("abc", prompt.field.getText());
        // Code 8 through onKeyEvent deletes the last character, taking "abc" back to "ab".
        prompt.onKeyEvent(8);
        assertEquals("ab", prompt.field.getText());
        paint(prompt);
        // The prompt was shown with a null listener, and key 12 still closes it through the main
        // menu.
        press(prompt, 12);
        assertNull(MainCanvas.dialog);
    }

    /** The field's soft key opens the phone's TextBox; OK brings its text back and shows the game again. */
    @Test
    public void nativeTextEntry() throws Exception {
        StringTable field = new StringTable();
        field.setText("old");
        // Firing the edit command shows a TextBox, and shown waits for it to become current.
        field.editCommand.fire();
        Display display = Display.getDisplay(DataPackMidlet.midlet);
        TextBox box = (TextBox) shown(display, TextBox.class);
        assertEquals("old", box.getString());
        box.setString("new");
        // The box's commands and listener are reached by reflection so OK can be pressed without a
        // UI. The loop keeps the last OK command it finds, and ok stays null if there is none.
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(box);
        Command ok = null;
        for (int i = 0; i < all.size(); i++) {
            if (((Command) all.elementAt(i)).getCommandType() == Command.OK) {
                ok = (Command) all.elementAt(i);
            }
        }
        ((CommandListener) listener.invoke(box)).commandAction(ok, box);
        assertEquals("new", field.getText());
        assertSame(GameCanvas.instance, shown(display, GameCanvas.class));
    }
}
