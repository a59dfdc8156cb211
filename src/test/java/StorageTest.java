/*
 * Drives the record-store helpers, the list editor and two settings forms inside the emulator,
 * checking both what the display shows and what lands in the record store. The emulator starts
 * once for the class and the midlet's display is kept; deleteAllStores runs before each test, so
 * records from an earlier test do not carry over. Screen checks go through current(), which lets
 * the emulator settle before reading the display. Private commands and loaders are reached by
 * reflection. Saved lists are read back raw with record(), which expects an int count followed by
 * the entries.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The list editor, the settings forms and storage, on MicroEmulator's RMS. */
public class StorageTest {
    /**
     * Display of the running midlet, taken once after the emulator is up; every screen check reads
     * it through current().
     */
    private static Display display;

    /**
     * Runs once for the class: the emulator has to be started before Display.getDisplay can hand
     * back the midlet's display.
     */
    @BeforeClass
    public static void start() {
        Emulator.start();
        display = Display.getDisplay(DataPackMidlet.midlet);
    }

    /**
     * Clears the stores deleteAllStores covers before every test; stores under other keys are not
     * touched, as deleteAllStoresWipesTheFixedStores shows.
     */
    @Before
    public void wipe() {
        RecordStoreUtil.deleteAllStores();
    }

    /**
     * Reads a possibly private field by reflection: a Class argument reads a static field with a
     * null target, any other object reads its own instance field; getDeclaredField looks only at
     * that exact class, not its superclasses.
     */
    private static Object get(Object owner, String name) throws Exception {
        Class c = owner instanceof Class ? (Class) owner : owner.getClass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /**
     * Lets the emulator finish pending screen changes first, so the screen a command just switched
     * to is the one returned.
     */
    private static Displayable current() throws Exception {
        Emulator.settle(display);
        return display.getCurrent();
    }

    /**
     * Wraps a stored record for readInt and readUTF; loadRecord gives null for a missing key,
     * which would make the stream constructor fail, so the key must already exist.
     */
    private static DataInputStream record(String key) {
        return new DataInputStream(new ByteArrayInputStream(RecordStoreUtil.loadRecord(key)));
    }

    /** Storage: bytes, ints and strings come back under their key; a second save replaces the one record. */
    @Test
    public void storageSavesAndLoadsUnderTheSameKey() throws Exception {
        RecordStoreUtil.saveRecord("bytes", new byte[] {1, 2, 3});
        // The second save under the same key must replace the first, so only {4, 5} loads back.
        RecordStoreUtil.saveRecord("bytes", new byte[] {4, 5});
        assertArrayEquals(new byte[] {4, 5}, RecordStoreUtil.loadRecord("bytes"));
        RecordStoreUtil.saveInt("int", -123456);
        assertEquals(-123456, RecordStoreUtil.loadInt("int"));
        RecordStoreUtil.saveString("text", "abc xyz");
        assertEquals("abc xyz", RecordStoreUtil.loadString("text"));
        // Opening with create set to false requires the store to exist already, and a single
        // record shows the second save overwrote instead of appending.
        RecordStore rs = RecordStore.openRecordStore("bytes", false);
        assertEquals(1, rs.getNumRecords());
        rs.closeRecordStore();
    }

    @Test
    public void missingRecordLoadsAsNullAndDefaultWithoutCreatingAStore() throws Exception {
        assertNull(RecordStoreUtil.loadRecord("absent"));
        assertNull(RecordStoreUtil.loadString("absent"));
        assertEquals(0, RecordStoreUtil.loadInt("absent"));
        // listRecordStores can return null when no store exists, hence the null check; any name
        // ending in absent would mean a load created a store.
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            assertFalse(names[i].endsWith("absent"));
        }
    }

    /** Start's reset: the stores under the fixed (hidden) keys are gone, the others stay. */
    @Test
    public void deleteAllStoresWipesTheFixedStores() {
        // One int under the empty key and one under an ordinary key; after the reset only the
        // ordinary key still loads.
        RecordStoreUtil.saveInt("", 9);
        RecordStoreUtil.saveInt("kept", 8);
        RecordStoreUtil.deleteAllStores();
        assertNull(RecordStoreUtil.loadRecord(""));
        assertEquals(8, RecordStoreUtil.loadInt("kept"));
    }

    /** List editor: add, delete and Done in string mode; the list is kept in RMS and read back. */
    @Test
    public void listEditorAddsDeletesAndSavesStrings() throws Exception {
        ListEditorScreen editor = ListEditorScreen.getInstance();
        // Seeds a zero count in the same int-count layout read back at the end, so createList
        // starts from an empty list.
        RecordStoreUtil.saveRecord("strings", new byte[] {0, 0, 0, 0});
        NamedVector list = editor.createList("strings", 0);
        editor.show(list, "title", 0, false);
        List shown = (List) current();
        assertEquals(0, shown.size());

        // Each pass presses Add, types into the form's first text field and confirms with OK,
        // which returns to the list; after two passes it holds item0 and item1.
        for (int i = 0; i < 2; i++) {
            editor.commandAction((Command) get(ListEditorScreen.class, "addCommand"), shown);
            Form form = (Form) current();
            ((TextField) form.get(0)).setString("item" + i);
            editor.commandAction((Command) get(ListEditorScreen.class, "okCommand"), form);
        }
        shown = (List) current();
        assertEquals(2, shown.size());
        // The first row starts with 1 and the second ends with item1; the record-mode test shows
        // the same leading 1, with 142 for entry 42.
        assertTrue(shown.getString(0).startsWith("1"));
        assertTrue(shown.getString(1).endsWith("item1"));

        // Selecting row 0 and pressing Delete removes item0, leaving one row.
        shown.setSelectedIndex(0, true);
        editor.commandAction((Command) get(ListEditorScreen.class, "deleteCommand"), shown);
        assertEquals(1, ((List) current()).size());

        // The menu command ends editing: the game canvas becomes current and Log is expected not
        // to be idle.
        editor.commandAction((Command) get(ListEditorScreen.class, "menuCommand"), current());
        assertSame(GameCanvas.instance, current());
        assertFalse(Log.isIdle());

        // Reloading and reading the raw record both show the saved layout: an int count of 1, then
        // one UTF string per entry.
        NamedVector again = editor.createList("strings", 0);
        assertEquals(1, again.size());
        assertEquals("item1", again.elementAt(0));
        DataInputStream in = record("strings");
        assertEquals(1, in.readInt());
        assertEquals("item1", in.readUTF());
    }

    /** Record mode: numbers only, the row shows the cached record's title; a non-number shows the alert. */
    @Test
    public void listEditorKeepsRecordNumbersAndRejectsANonNumber() throws Exception {
        // Caches a record with id 42 and title Answer, so the row for number 42 can show that
        // title.
        CacheAccess.putEntry(new RecordSettings((short) 42, (byte) 0, (byte) 0, "c", "Answer", (byte) 0,
                (short) 0, (short) 0, true));
        ListEditorScreen editor = ListEditorScreen.getInstance();
        NamedVector list = editor.createList("numbers", 1);
        editor.show(list, "title", 1, true);
        editor.commandAction((Command) get(ListEditorScreen.class, "addCommand"), current());
        Form form = (Form) current();
        TextField field = (TextField) form.get(0);
        // In mode 1 the add form's field is numeric; masking drops modifier flags before the
        // comparison.
        assertEquals(TextField.NUMERIC, field.getConstraints() & TextField.CONSTRAINT_MASK);

        // An empty entry is not a number: OK shows an alert and the list stays empty.
        field.setString("");
        editor.commandAction((Command) get(ListEditorScreen.class, "okCommand"), form);
        assertTrue(current() instanceof Alert);
        assertEquals(0, list.size());

        // Confirming 42 adds one row, 142 followed by the cached title, and stores count 1 then
        // the int 42; a reload yields the entry as an Integer.
        field.setString("42");
        editor.commandAction((Command) get(ListEditorScreen.class, "okCommand"), form);
        List shown = (List) current();
        assertEquals(1, shown.size());
        assertTrue(shown.getString(0).startsWith("142"));
        assertTrue(shown.getString(0).endsWith("Answer"));
        DataInputStream in = record("numbers");
        assertEquals(1, in.readInt());
        assertEquals(42, in.readInt());
        assertEquals(Integer.valueOf(42), editor.createList("numbers", 1).elementAt(0));
    }

    /** Settings form: it shows the saved values, Save stores text, number and choice, a restart loads them. */
    @Test
    public void settingsForm2SavesAndReloads() throws Exception {
        SettingsForm2 settings = SettingsForm2.getInstance();
        // buildForm makes the form current: a text field at index 0, a number at 1 and a choice
        // group at 2.
        settings.buildForm();
        Form form = (Form) current();
        ((TextField) form.get(0)).setString("name");
        ((TextField) form.get(1)).setString("77");
        ((ChoiceGroup) form.get(2)).setSelectedIndex(1, true);
        // Save stores the three values and returns to the game canvas.
        settings.commandAction((Command) get(settings, "saveCommand"), form);
        assertSame(GameCanvas.instance, current());

        // The statics are set to other values first, so loadSettings, called by reflection, must
        // restore them from storage; choice index 1 comes back as savedFlag false.
        SettingsForm2.savedName = null;
        SettingsForm2.savedValue = 0;
        SettingsForm2.savedFlag = true;
        Method load = SettingsForm2.class.getDeclaredMethod("loadSettings");
        load.setAccessible(true);
        load.invoke(null);
        assertEquals("name", SettingsForm2.savedName);
        assertEquals(77, SettingsForm2.savedValue);
        assertFalse(SettingsForm2.savedFlag);

        // A rebuilt form shows the saved number in a numeric field and selects the saved choice.
        settings.buildForm();
        form = (Form) current();
        assertEquals("77", ((TextField) form.get(1)).getString());
        assertEquals(TextField.NUMERIC, ((TextField) form.get(1)).getConstraints() & TextField.CONSTRAINT_MASK);
        assertEquals(1, ((ChoiceGroup) form.get(2)).getSelectedIndex());
    }

    /** A bad number keeps the form and saves nothing; Cancel leaves without saving. */
    @Test
    public void settingsForm2BadNumberKeepsTheFormAndCancelDoesNotSave() throws Exception {
        // Seeds 5 under the empty key; the last assertion reads it back to show neither the failed
        // Save nor Cancel wrote anything.
        RecordStoreUtil.saveInt("", 5);
        SettingsForm2 settings = SettingsForm2.getInstance();
        settings.buildForm();
        Form form = (Form) current();
        ((TextField) form.get(1)).setString("");
        // Save with an empty number keeps the same form current instead of leaving.
        settings.commandAction((Command) get(settings, "saveCommand"), form);
        assertSame(form, current());
        ((TextField) form.get(1)).setString("3");
        // Cancel leaves even with a valid 3 typed, and the stored 5 stays.
        settings.commandAction((Command) get(settings, "cancelCommand"), form);
        assertSame(GameCanvas.instance, current());
        assertEquals(5, RecordStoreUtil.loadInt(""));
    }

    /** Second settings form: text and two numbers saved to and read back from RMS. */
    @Test
    public void settingsForm3SavesAndReloads() throws Exception {
        SettingsForm3 settings = SettingsForm3.getInstance();
        // showForm makes a form current with a text field and two numbers; the field at index 2
        // must be numeric.
        settings.showForm();
        Form form = (Form) current();
        assertEquals(TextField.NUMERIC, ((TextField) form.get(2)).getConstraints() & TextField.CONSTRAINT_MASK);
        ((TextField) form.get(0)).setString("page");
        ((TextField) form.get(1)).setString("12");
        ((TextField) form.get(2)).setString("34");
        // Save stores page, 12 and 34 and returns to the game canvas.
        settings.commandAction((Command) get(settings, "saveCommand"), form);
        assertSame(GameCanvas.instance, current());

        // After the statics are cleared, loadSettings called by reflection must restore page, 12
        // and 34 from storage alone.
        SettingsForm3.title = null;
        SettingsForm3.pageCount = SettingsForm3.pageIndex = 0;
        Method load = SettingsForm3.class.getDeclaredMethod("loadSettings");
        load.setAccessible(true);
        load.invoke(null);
        assertEquals("page", SettingsForm3.title);
        assertEquals(12, SettingsForm3.pageCount);
        assertEquals(34, SettingsForm3.pageIndex);
    }
}
