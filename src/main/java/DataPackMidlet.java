import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: builds the game canvas and its engine, shows the canvas, runs the frame loop and opens
 * the main menu.
 */
public final class DataPackMidlet extends MIDlet {
    public static DataPackMidlet midlet;
    private MainCanvas engine;

    public DataPackMidlet() {
        midlet = this;
    }

    protected void startApp() {
        if (engine == null) {
            GameCanvas.instance = new GameCanvas();
            engine = new MainCanvas(GameCanvas.instance);
            GameCanvas.instance.setEngine(engine);
            SpriteSheet.create();
            SpriteSheet.loadImages();
            engine.start();
            Assets.getInstance().onShow();
        }
        Display.getDisplay(this).setCurrent(GameCanvas.instance);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        engine.stop();
    }
}
