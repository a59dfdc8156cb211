/*
 * Edits a list of entries on phone screens and stores it in a record store, where each entry is
 * either a string or an integer record number. show() or createList() set the shared list and
 * entry type, buildList() draws a selectable screen, and commandAction() handles add, delete,
 * confirm, back and menu commands, rebuilding the screen after each change. saveList() and
 * loadList() use one byte format: an int count followed by that many UTF strings or ints, stored
 * under the list's label. One shared instance is created when the class loads and is reached
 * through getInstance().
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * Acts as the command listener for both the list screen and the input form, so one commandAction()
 * serves both of them.
 */
public class ListEditorScreen implements CommandListener {


    private static int[] constants;

    private static final Command backCommand;

    private static final Command menuCommand;
    private static String[] labels;
    private static final Command addCommand;
    private static final Command deleteCommand;
    private static final Command okCommand;
    private NamedVector list;
    private List itemList;
    private String title;
    private TextField inputField;
    // Zero: entries are strings; constants[2]: entries are record numbers.
    private int entryType;
    private boolean showTitles;
    private static ListEditorScreen instance;

    static {
        // initConstants() must run before initLabels(), because the labels array size and its
        // indexes are read from constants.
        initConstants();
        initLabels();
        instance = new ListEditorScreen();
        // All five commands use type constants[1] (4, Command.OK), and each has its own label and
        // priority.
        addCommand = new Command(labels[constants[0]], constants[1], constants[0]);
        menuCommand = new Command(labels[constants[2]], constants[1], constants[2]);
        deleteCommand = new Command(labels[constants[3]], constants[1], constants[3]);
        okCommand = new Command(labels[constants[4]], constants[1], constants[0]);
        backCommand = new Command(labels[constants[1]], constants[1], constants[2]);
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isZeroValue(int value) {
        return value == 0;
    }

    /**
     * Display.setCurrent with an Alert shows the message and then returns to the screen that was
     * current, so a failed input leaves the user on the form.
     */
    private void showAlert(String message) {
        Alert alert = new Alert(labels[constants[14]]);
        alert.setString(message);
        Display.getDisplay(DataPackMidlet.midlet).setCurrent(alert);
    }

    private static void initConstants() {
        constants = new int[18];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = StringCipher.toText(new byte[]{}).length() ^ 6;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 1000;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
    }

    /**
     * Takes the given vector as the edited list without loading anything from storage, then draws
     * it at once.
     */
    public void show(NamedVector entries, String title, int entryType, boolean showTitles) {
        list = entries;
        this.title = title;
        this.entryType = entryType;
        this.showTitles = showTitles;
        buildList();
    }

    /**
     * Creates an empty list, then fills it from the record that matches the list's label. If no
     * record can be read, the list is returned empty or partly filled.
     */
    public NamedVector createList(String name, int entryType) {
        list = new NamedVector(name, entryType);
        this.entryType = entryType;
        loadList();
        return list;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (isSame(command, addCommand)) {
            buildEditForm();
        } else 
        if (isSame(command, menuCommand)) {
            saveList();
            Display.getDisplay(DataPackMidlet.midlet).setCurrent(GameCanvas.instance);
            Log.push(labels[constants[15]]);
        } else 
        if (isSame(command, deleteCommand)) {
            int selected = itemList.getSelectedIndex();
            // The bounds check covers the case where nothing is selected, because getSelectedIndex
            // returns -1 then.
            if ((isNonNegative(selected)) && (!isAtLeast(selected, list.size()))) {
                list.removeElementAt(selected);
                saveList();
                buildList();
            }
        } else 
        if (isSame(command, okCommand)) {
            String input = inputField.getString();
            // Text entries are added as typed. Numeric entries must parse as an int; on failure an
            // alert is shown and the method returns before saving, so the list stays unchanged.
            if (isZeroValue(entryType)) {
                list.addElement(input);
            } else 
            if (isEqual(entryType, constants[2])) {
                try {
                    list.addElement(Integer.parseInt(input));
                } catch (Exception e) {
                    showAlert(labels[constants[16]]);
                    return;
                }
            }
            saveList();
            buildList();
        } else 
        if (isSame(command, backCommand)) {
            buildList();
        }
    }

    public static ListEditorScreen getInstance() {
        return instance;
    }

    private static boolean isSame(Object o1, Object o2) {
        return o1 == o2;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private void buildList() {
        // constants[4] is 3, which is Choice.IMPLICIT, so selecting a row does not mark it as
        // chosen.
        itemList = new List(title, constants[4]);
        for (int index = constants[0]; !isAtLeast(index, list.size()); ++index) {
            if (isZeroValue(entryType)) {
                // Rows are numbered from one. For example, index 0 shows as "1", then a separator
                // label, then the entry text.
                itemList.append(((index + constants[2]) + labels[constants[5]]) + (String) list.elementAt(index), null);
            } else 
            if (isEqual(entryType, constants[2])) {
                int recordNumber = (Integer) list.elementAt(index);
                RecordSettings settings = null;
                // The title lookup in CacheAccess runs only when showTitles is set. When it is not
                // set, or no entry is found, the fallback label constants[8] is shown in place of
                // a title.
                if (isNonZero(showTitles ? 1 : 0)) {
                    settings = CacheAccess.getEntry((short) recordNumber);
                }
                RecordSettings snapshot = settings;
                itemList.append((index + constants[2]) + labels[constants[6]] + recordNumber + labels[constants[7]] + (isNull(snapshot) ? labels[constants[8]] : snapshot.title), null);
            }
        }
        itemList.addCommand(addCommand);
        itemList.addCommand(menuCommand);
        itemList.addCommand(deleteCommand);
        itemList.setCommandListener(this);
        Display.getDisplay(DataPackMidlet.midlet).setCurrent(itemList);
    }

    /**
     * Writes the count first and then each entry in list order, which is the order that loadList()
     * reads back. Any exception is swallowed, so a failed save leaves no trace.
     */
    private void saveList() {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteOut);
            dataOut.writeInt(list.size());
            for (int i = constants[0]; !isAtLeast(i, list.size()); ++i) {
                if (isZeroValue(entryType)) {
                    dataOut.writeUTF((String) list.elementAt(i));
                } else if (isEqual(entryType, constants[2])) {
                    dataOut.writeInt((Integer) list.elementAt(i));
                }
            }
            dataOut.flush();
            byteOut.flush();
            RecordStoreUtil.saveRecordSilently(list.getLabel(), byteOut.toByteArray());
        } catch (Exception e) {
        }
    }

    private void buildEditForm() {
        Form form = new Form(title);
        // String entries get a TextField of at most 1000 characters with constraint 0
        // (TextField.ANY). Record numbers get a field of at most 4 characters with constraint 2
        // (TextField.NUMERIC).
        if (isZeroValue(entryType)) {
            inputField = new TextField(labels[constants[9]], labels[constants[10]], constants[11], constants[0]);
        } else if (isEqual(entryType, constants[2])) {
            inputField = new TextField(labels[constants[12]], labels[constants[13]], constants[1], constants[3]);
        }
        form.append(inputField);
        form.addCommand(okCommand);
        form.addCommand(backCommand);
        form.setCommandListener(this);
        Display.getDisplay(DataPackMidlet.midlet).setCurrent(form);
    }

    private static void initLabels() {
        // constants[17] is 16, so the array holds indexes 0 to 15. Every index but 11 is filled,
        // because constants[11] is 1000 and is used as a field length, not as an index.
        labels = new String[constants[17]];
        labels[constants[0]] = StringCipher.toText(new byte[]{});
        labels[constants[2]] = StringCipher.toText(new byte[]{});
        labels[constants[3]] = StringCipher.toText(new byte[]{});
        labels[constants[4]] = StringCipher.toText(new byte[]{});
        labels[constants[1]] = StringCipher.toText(new byte[]{});
        labels[constants[5]] = StringCipher.toText(new byte[]{});
        labels[constants[6]] = StringCipher.toText(new byte[]{});
        labels[constants[7]] = StringCipher.toText(new byte[]{});
        labels[constants[8]] = StringCipher.toText(new byte[]{});
        labels[constants[9]] = StringCipher.toText(new byte[]{});
        labels[constants[10]] = StringCipher.toText(new byte[]{});
        labels[constants[12]] = StringCipher.toText(new byte[]{});
        labels[constants[13]] = StringCipher.toText(new byte[]{});
        labels[constants[14]] = StringCipher.toText(new byte[]{});
        labels[constants[15]] = StringCipher.toText(new byte[]{});
        labels[constants[16]] = StringCipher.toText(new byte[]{});
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Appends to the current list instead of replacing it, so calling this twice duplicates the
     * entries. Any exception stops reading and keeps the entries already added.
     */
    public void loadList() {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(RecordStoreUtil.loadRecord(list.getLabel()));
            DataInputStream dataIn = new DataInputStream(byteIn);
            int count = dataIn.readInt();
            for (int i = constants[0]; !isAtLeast(i, count); ++i) {
                if (isZeroValue(entryType)) {
                    list.addElement(dataIn.readUTF());
                } else if (isEqual(entryType, constants[2])) {
                    list.addElement(dataIn.readInt());
                }
            }
            dataIn.close();
            byteIn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the edited list and stores it at once, but does not redraw the screen.
     */
    public void setList(NamedVector entries) {
        list = entries;
        saveList();
    }
}
