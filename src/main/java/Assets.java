/*
 * Main menu screen and singleton command handler. Update moves the highlight on keys[2] and
 * keys[8], wrapping at both ends, or selects a tapped row at once. Paint centres the rows above
 * the soft-key bar. Handle sends SELECT to open and EXIT to notifyDestroyed. Every other id, such
 * as BACK from the dialogs that open creates, logs any typed text, clears MainCanvas.dialog and
 * shows the menu again.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The main menu, and the command handler that buttons without a listener of their own report to.
 */
public final class Assets extends GameScreen implements TaskListener {
    public static final int BACK = 8885;
    private static final int EXIT = 8886;
    private static final int SELECT = 8887;
    /**
     * Built once when the class loads, so GameScreen.buttonWidth, buttonHeight and
     * ScaledGraphics.scale must already hold their final values by then.
     */
    public static Image buttonImage = button(Panels.panelColor);
    public static Image buttonPressedImage = button(Panels.accentColor);
    private static Assets instance;
    /**
     * The position of a name must match its case in open; index 8, and anything past the listed
     * cases, falls to the default branch.
     */
    private static final String[] NAMES = {"Start", "Avatar", "Register", "Message", "Two fields", "Prompt", "List",
            "Settings", "Settings 2"};
    private static final int ENTRIES = NAMES.length;
    private int selected;

    private Assets() {
        centerCommand = new SpriteItem("Select", this, SELECT, null);
        rightCommand = new SpriteItem("Exit", this, EXIT, null);
    }

    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }

    private static Image button(int color) {
        Image image = Image.createImage(GameScreen.buttonWidth * ScaledGraphics.scale,
                GameScreen.buttonHeight * ScaledGraphics.scale);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Panels.accentColor);
        g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
        return image;
    }

    /**
     * Row pitch is lineHeight, shrunk when all rows would not fit above the bar. For example, a
     * 300-high screen with a 40 bar and lineHeight 32 gives 260 / 9 = 28, so 28 is used.
     */
    private static int pitch() {
        return Math.min(lineHeight, (MainCanvas.height - softKeyBarHeight) / ENTRIES);
    }

    /**
     * Centres the block of rows in the space above the bar. With the numbers above, (260 - 252) /
     * 2 = 4, so row 0 is at y 4 and row 1 at y 32.
     */
    static int rowY(int i) {
        return (MainCanvas.height - softKeyBarHeight - ENTRIES * pitch()) / 2 + i * pitch();
    }

    public void update() {
        if (MainCanvas.keys[2]) {
            // Clearing the key consumes the press, so one press moves exactly one row.
            MainCanvas.keys[2] = false;
            // Adding ENTRIES - 1 instead of subtracting 1 keeps the value non-negative, so row 0
            // wraps to row 8.
            selected = (selected + ENTRIES - 1) % ENTRIES;
        }
        if (MainCanvas.keys[8]) {
            MainCanvas.keys[8] = false;
            selected = (selected + 1) % ENTRIES;
        }
        for (int i = 0; i < ENTRIES; i++) {
            if (MainCanvas.pointerClicked && MainCanvas.isPointerIn(0, rowY(i), MainCanvas.width, pitch())) {
                // Consuming the tap before returning keeps it from being handled again, and the
                // return skips super.update for this frame.
                MainCanvas.pointerClicked = false;
                selected = i;
                handle(SELECT, null);
                return;
            }
        }
        super.update();
    }

    public void paint(ScaledGraphics g) {
        MainCanvas.drawBackground(g);
        for (int i = 0; i < ENTRIES; i++) {
            if (i == selected) {
                Panels.drawPanel(8, rowY(i), MainCanvas.width - 16, pitch(), g);
            }
            BitmapFont.regular.drawString(g, NAMES[i], 16, rowY(i) + pitch() / 2, Graphics.LEFT | Graphics.VCENTER);
        }
        super.paint(g);
    }

    public void handle(int id, Object payload) {
        if (id == SELECT) {
            open(selected);
        } else if (id == EXIT) {
            DataPackMidlet.midlet.notifyDestroyed();
        } else {
            // the dialogs opened here hand what was typed to a notice
            if (payload instanceof ObfuscatedTextHelper) {
                // Both fields are pushed, first then second, as separate log entries.
                Log.push(((ObfuscatedTextHelper) payload).firstField.getText());
                Log.push(((ObfuscatedTextHelper) payload).secondField.getText());
            } else if (payload instanceof ObfuscatedStringDecoder) {
                Log.push(((ObfuscatedStringDecoder) payload).field.getText());
            }
            // Whatever command ended the dialog, the menu comes back in front.
            MainCanvas.dialog = null;
            onShow();
        }
    }

    private void open(int entry) {
        // This one text from StringCipher.toText serves as every title and label below.
        String text = StringCipher.toText(new byte[]{});
        switch (entry) {
            case 0:
                new SceneHost().onShow();
                break;
            case 1:
                MainScreen.getInstance().onShow();
                break;
            case 2:
                ConnectionManager.getInstance().start();
                new Interpreter().onShow();
                break;
            case 3:
                CipherEngine message = CipherEngine.getInstance();
                // No listener is given, so BACK reaches the final branch of handle, which clears
                // this dialog.
                message.setMessage(text, null, new SpriteItem(text, BACK), null);
                message.timeLeft = 100;
                MainCanvas.dialog = message;
                break;
            case 4:
                ObfuscatedTextHelper input = new ObfuscatedTextHelper();
                input.layoutFields(text, text);
                // The dialog itself rides along as the payload, which lets handle read its two
                // fields when BACK is pressed.
                input.show(text, new SpriteItem(text, BACK, input), null, 16, 16);
                break;
            case 5:
                ObfuscatedStringDecoder prompt = new ObfuscatedStringDecoder();
                prompt.showWithCancel(text, new SpriteItem(text, BACK, prompt), 16);
                break;
            case 6:
                ListEditorScreen list = ListEditorScreen.getInstance();
                list.show(list.createList(String.valueOf(entry), 0), text, 0, false);
                break;
            case 7:
                SettingsForm2.getInstance().buildForm();
                break;
            default:
                SettingsForm3.getInstance().showForm();
                break;
        }
    }
}
