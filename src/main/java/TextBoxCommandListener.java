/*
 * Handles commands from a text-entry box. An OK command copies the box's text into the given
 * StringTable and submits through the InputBar singleton. Every command then switches the display
 * back to the game canvas in full-screen mode.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class TextBoxCommandListener implements CommandListener {

    private StringTable field;
    private static int[] flags;

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    static {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[1];
        flags[0] = 1;
    }

    private TextBox textBox;

    TextBoxCommandListener(StringTable field, TextBox textBox) {
        this.field = field;
        this.textBox = textBox;
    }

    @Override
    public final void commandAction(Command c, Displayable s) {
        // Any command type other than OK skips the copy and submit but still restores the canvas.
        if (toBoolean(c.getCommandType() == Command.OK ? 1 : 0)) {
            field.setText(textBox.getString());
            InputBar.getInstance().submit();
        }

        Display.getDisplay(DataPackMidlet.midlet).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(flags[0] != 0);
    }
}
