import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxCommandListener implements CommandListener {

    private StringTable table;
    private static int[] flags;

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    static {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[1];
        flags[0] = StringCipher.toText(new byte[]{}).length();
    }

    private TextBox textBox;

    TextBoxCommandListener(StringTable table, TextBox textBox) {
        this.table = table;
        this.textBox = textBox;
    }

    @Override
    public final void commandAction(Command c, Displayable s) {
        if (toBoolean(c.getLabel().equals(Constants.okLabel) ? 1 : 0)) {
            table.setText(textBox.getString());
            ChunkDecoder.decodeChunk().initTables();
        }

        Display.getDisplay(StringTable.midlet).setCurrent(StringTable.canvas);
        StringTable.canvas.setFullScreenMode(flags[0] != 0);
    }
}
