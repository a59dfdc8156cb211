import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Text field drawn on the game canvas. Keys type into it; its soft key or a tap on it opens the
 * phone's own TextBox, whose text comes back through TextBoxCommandListener.
 */
public class StringTable implements TaskListener {
    public String text = "";
    public String title = "";
    public String label;
    public int x, y, width;
    public int height = GameScreen.lineHeight;
    public int maxLength = 40;
    public int inputMode;
    public boolean selected;
    private int shownY;
    public SpriteItem editCommand = new SpriteItem(StringCipher.toText(new byte[]{}), this, 1, null);

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setInputMode(int mode) {
        inputMode = mode;
    }

    /** Raw key from the canvas: a character is typed (and is no move), backspace or the clear key erases. */
    public void keyPressed(int keyCode) {
        if (keyCode == 8 || keyCode == -8) {
            erase();
        } else if (keyCode >= 32) {
            MainCanvas.keyTyped = true;
            if (text.length() < maxLength) {
                text += (char) keyCode;
            }
        }
    }

    public void erase() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    /** Per frame: a tap on the field, where it was last drawn, opens the phone's editor. */
    public void update() {
        if (MainCanvas.pointerPressed && MainCanvas.isPointerIn(x, y + shownY, width, height)) {
            MainCanvas.pointerPressed = false;
            edit();
        }
    }

    public void edit() {
        TextBox box = new TextBox(title, text, maxLength, TextField.ANY);
        box.addCommand(new Command(Constants.okLabel, Command.OK, 1));
        box.addCommand(new Command(Constants.cancelLabel, Command.CANCEL, 1));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        Display.getDisplay(DataPackMidlet.midlet).setCurrent(box);
    }

    public void handle(int code, Object payload) {
        edit();
    }

    public void paint(ScaledGraphics g) {
        shownY = g.getTranslateY();
        g.setColor(Panels.panelColor);
        g.fillRect(x, y, width, height);
        g.setColor(selected ? Panels.highlightColor : Panels.accentColor);
        g.drawRect(x, y, width, height);
        BitmapFont.regular.drawString(g, text, x + 3, y + 2, Graphics.TOP | Graphics.LEFT);
    }
}
