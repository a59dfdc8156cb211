import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start (keys, pointer and soft keys reach the screen) and the main menu (it opens each screen and form). */
public class StartTest {
    @BeforeClass
    public static void start() {
        Emulator.start();
    }

    private static void tap(int x, int y) {
        GameCanvas.instance.pointerPressed(x, y);
        GameCanvas.instance.pointerReleased(x, y);
        MainCanvas.screen.update();
    }

    @Test
    public void startShowsTheMenuOnTheCanvasAndKeysPointerAndSoftKeysReachIt() throws Exception {
        DataPackMidlet midlet = DataPackMidlet.midlet;
        midlet.startApp();
        midlet.destroyApp(true);
        Display display = Display.getDisplay(midlet);
        Emulator.settle(display);
        assertSame(GameCanvas.instance, display.getCurrent());
        assertSame(Assets.getInstance(), MainCanvas.screen);

        // key 2 moves up from the first row to the last, fire (the centre soft key) opens it
        GameCanvas.instance.keyPressed(Canvas.KEY_NUM2);
        GameCanvas.instance.keyPressed(Canvas.KEY_NUM5);
        MainCanvas.screen.update();
        Emulator.settle(display);
        assertTrue(display.getCurrent() instanceof Form);

        // a tap on the first row opens the start panel; its Back returns to the menu
        display.setCurrent(GameCanvas.instance);
        tap(MainCanvas.centerX, Assets.rowY(0) + 1);
        assertTrue(MainCanvas.screen instanceof SceneHost);
        MainCanvas.screen.rightCommand.fire();
        assertSame(Assets.getInstance(), MainCanvas.screen);

        // a tap on the centre soft key runs the centre command: row 1 is the avatar screen
        tap(MainCanvas.centerX, Assets.rowY(1) + 1);
        Assets.getInstance().onShow();
        tap(MainCanvas.centerX, MainCanvas.height - GameScreen.softKeyBarHeight / 2);
        assertTrue(MainCanvas.screen instanceof MainScreen);
    }

    @Test
    public void menuOpensEachScreenDialogAndForm() throws Exception {
        Class[] screens = {SceneHost.class, MainScreen.class, Interpreter.class};
        Class[] dialogs = {CipherEngine.class, ObfuscatedTextHelper.class, ObfuscatedStringDecoder.class};
        Class[] forms = {List.class, Form.class, Form.class};
        Display display = Display.getDisplay(DataPackMidlet.midlet);
        for (int i = 0; i < 9; i++) {
            display.setCurrent(GameCanvas.instance);
            MainCanvas.dialog = null;
            Assets.getInstance().onShow();
            tap(MainCanvas.centerX, Assets.rowY(i) + 1);
            Emulator.settle(display);
            if (i < 3) {
                assertSame(screens[i], MainCanvas.screen.getClass());
            } else if (i < 6) {
                assertSame(dialogs[i - 3], MainCanvas.dialog.getClass());
            } else {
                assertTrue(forms[i - 6].isInstance(display.getCurrent()));
            }
        }
        // a dialog's command without a listener of its own closes it through the main menu's handler
        display.setCurrent(GameCanvas.instance);
        tap(MainCanvas.centerX, Assets.rowY(3) + 1);
        MainCanvas.dialog.centerCommand.fire();
        assertSame(null, MainCanvas.dialog);
    }
}
