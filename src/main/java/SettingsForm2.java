/*
 * Keeps three settings (a name, an integer and a flag) in static fields and lets the user edit
 * them on a form. The static initializer builds the constants table, then the labels indexed by
 * it, then sets defaults and overwrites them from a stored record. buildForm copies the static
 * values into the widgets and shows the form. On save, commandAction copies the widget values back
 * and serializes them to a record, then returns the display to the game canvas; the read and write
 * order (UTF, int, boolean) must stay the same in loadSettings and saveSettings.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class SettingsForm2 implements CommandListener {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SettingsForm2 instance;
    private Form form;
    private Command saveCommand;
    private Command cancelCommand;
    private TextField nameField;
    private TextField valueField;
    private ChoiceGroup choiceGroup;

    // Settings fields with defaults
    public static String savedName;
    public static int savedValue;
    public static boolean savedFlag;

    /**
     * Entries serve both as indices into labels and as widget arguments, so they must be filled
     * before labels.
     */
    private static int[] constants;
    private static String[] labels;

    // Defaults are set first, then overwritten by the stored record if one can be read
    static {
        // initConstants must run first because initLabels takes the array size and every index
        // from constants.
        initConstants();
        initLabels();

        // constants[0] is 0, so the default name is labels[0] and the default flag is false.
        savedName = labels[constants[0]];
        savedValue = constants[1];
        savedFlag = isNonZero(constants[0]);
        // A failure part-way leaves earlier fields changed: if readUTF succeeds and readInt
        // throws, savedName is the stored value while savedValue keeps its default.
        loadSettings();
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    public static SettingsForm2 getInstance() {
        if (isNull(instance)) {
            instance = new SettingsForm2();
        }
        return instance;
    }

    /**
     * Reads the fields in the same order saveSettings writes them; any exception is printed and
     * swallowed.
     */
    private static void loadSettings() {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(RecordStoreUtil.loadRecord(labels[constants[2]]));
            DataInputStream dis = new DataInputStream(bais);

            savedName = dis.readUTF();
            savedValue = dis.readInt();
            savedFlag = dis.readBoolean();

            bais.close();
            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * writeUTF throws on a null savedName; the exception is caught here and nothing is written.
     */
    private static void saveSettings() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeUTF(savedName);
            dos.writeInt(savedValue);
            dos.writeBoolean(savedFlag);

            RecordStoreUtil.saveRecordSilently(labels[constants[3]], baos.toByteArray());

            baos.close();
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = 0;
        constants[1] = 0x29 ^ 0x37;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = StringCipher.toText(new byte[]{}).length();
        constants[5] = 0x3b ^ 0x3f;
        constants[6] = ~0x6817 & 0x6bff;
        constants[7] = 127 + 150 - 171 + 60 ^ 16 + 142 - 139 + 144;
        constants[8] = 0x14 ^ 0x12;
        constants[9] = 44 + 116 - 51 + 43 ^ 24 + 108 - 20 + 47;
        constants[10] = 141 + 108 - 142 + 75 ^ 102 + 95 - 35 + 28;
        constants[11] = 0x84 ^ 0x81 ^ (0x1f ^ 0x13);
        constants[12] = 0xad ^ 0xa7;
        constants[13] = 0x1c ^ 0x17;
    }

    private static void initLabels() {
        // The array length comes from constants[13], so each index used below must be smaller than
        // it.
        labels = new String[constants[13]];
        labels[constants[0]] = StringCipher.toText(new byte[0]);
        labels[constants[2]] = StringCipher.toText(new byte[]{});
        labels[constants[3]] = StringCipher.toText(new byte[]{});
        labels[constants[4]] = StringCipher.toText(new byte[]{});
        labels[constants[5]] = StringCipher.toText(new byte[]{});
        labels[constants[7]] = StringCipher.toText(new byte[]{});
        labels[constants[8]] = StringCipher.toText(new byte[]{});
        labels[constants[9]] = StringCipher.toText(new byte[]{});
        labels[constants[10]] = StringCipher.toText(new byte[]{});
        labels[constants[11]] = StringCipher.toText(new byte[]{});
        labels[constants[12]] = StringCipher.toText(new byte[]{});
    }

    public void buildForm() {
        form = new Form(labels[constants[4]]);

        // The final argument is the MIDP constraint: constants[0] is 0 (TextField.ANY) here, and
        // constants[3] is 2 (TextField.NUMERIC) for the value field.
        nameField = new TextField(labels[constants[5]], savedName, constants[6], constants[0]);
        valueField = new TextField(labels[constants[7]], String.valueOf(savedValue), constants[7], constants[3]);

        // constants[2] is 1, which is Choice.EXCLUSIVE, so exactly one of the two entries is
        // selected.
        choiceGroup = new ChoiceGroup(
                labels[constants[8]],
                constants[2],
                new String[]{labels[constants[9]], labels[constants[10]]},
                null
        );

        // Priorities 0 and 1 place save ahead of cancel, since a lower value ranks higher.
        saveCommand = new Command(labels[constants[11]], constants[5], constants[0]);
        cancelCommand = new Command(labels[constants[12]], constants[5], constants[2]);

        form.append(nameField);
        form.append(valueField);
        form.append(choiceGroup);

        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);

        // Set saved selection
        choiceGroup.setSelectedIndex(isNonZero(savedFlag ? 1 : 0) ? constants[0] : constants[2], constants[2] != 0);

        Display.getDisplay(DataPackMidlet.midlet).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d) {
        // Every command other than save acts as cancel and leaves the settings untouched.
        if (referenceEquals(c, saveCommand)) {
            try {
                savedName = nameField.getString();
                // An empty value throws NumberFormatException, and so does one beyond the int
                // range. The catch then keeps the form on screen, but savedName has already been
                // overwritten in memory without being saved.
                savedValue = Integer.parseInt(valueField.getString());
                savedFlag = choiceGroup.isSelected(constants[0]);
                saveSettings();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached after a successful save or a cancel.
        Display.getDisplay(DataPackMidlet.midlet).setCurrent(GameCanvas.instance);
    }
}
