/*
 * Runs a loop on its own thread about every 50 ms plus frame time. Each pass lets the dialog, or
 * else the screen, read input, then ticks the screen, the shared overlays and the dialog, and
 * clears the one-shot pointer flags. It then repaints and waits for the paint to finish. Key and
 * pointer callbacks only record state in static fields that screens poll during update. Painting
 * layers the screen, the dialog, the Log notices and the MenuRenderer banner in that order.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The engine behind the game canvas: logical screen size, key and pointer state, the current screen
 * and dialog, and the frame loop that runs their input, tick and paint hooks.
 */
public final class MainCanvas extends SpriteRenderer implements Runnable {
    public static int width;
    public static int height;
    public static int centerX;
    /**
     * Pixels beyond each edge of the view that GameState.isOnScreen still treats as on screen.
     */
    public static int sideMargin = 16;
    public static int topMargin = 16;
    public static int frameCount;
    /**
     * Slots: 0-9 are the number keys, 10 is star, 11 is pound, 12 is key code -6 and 13 is -7. The
     * game actions up, left, fire, right and down reuse slots 2, 4, 5, 6 and 8, so a direction and
     * its number key look alike. Slots 14 and 15 are never set here.
     */
    public static boolean[] keys = new boolean[16];
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerClicked;
    public static boolean pointerMoved;
    /** Set when a selected text field has taken the key being handed on as a character. */
    public static boolean keyTyped;
    public static int pointerX;
    public static int pointerY;
    public static boolean touchScreen;
    public static boolean largeSoftKeys;
    public static boolean flatStyle;
    public static boolean headerVisible;
    public static boolean altLayout;
    public static boolean autoOpen;
    public static GameScreen screen;
    public static GameScreen dialog;

    private final GameCanvas canvas;
    private final ScaledGraphics graphics = new ScaledGraphics();
    private volatile boolean running;

    public MainCanvas(GameCanvas canvas) {
        this.canvas = canvas;
        width = canvas.resolvedWidth();
        height = canvas.resolvedHeight();
        centerX = width / 2;
        touchScreen = canvas.hasPointerEvents();
    }

    /**
     * The test is half-open: x and y count as inside, but x + w and y + h do not.
     */
    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /**
     * pointerPressed and the pointer position stay untouched, so a press still held survives.
     */
    public static void clearKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        pointerReleased = false;
        pointerClicked = false;
        pointerMoved = false;
    }

    public static void drawBackground(ScaledGraphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
    }

    /**
     * The 270-degree spinner arc turns 30 degrees per frame; e.g. frame 13 starts at 390 % 360 =
     * 30.
     */
    public static void drawIndicator(int x, int y, ScaledGraphics g, boolean light) {
        g.setColor(light ? 0xffffff : 0x808080);
        g.drawArc(x - 6, y - 6, 12, 12, frameCount * 30 % 360, 270);
    }

    public void start() {
        running = true;
        new Thread(this).start();
    }

    /**
     * This only clears the flag; the loop ends at its next check, after the current pass and its
     * sleep.
     */
    public void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            frameCount++;
            // Captured before update, so a release that arrives mid-pass is cleared only after the
            // next pass has let screens see it.
            boolean released = pointerReleased;
            GameScreen shown = screen;
            // A dialog takes all input from the screen below it, but both of them are ticked.
            GameScreen input = dialog != null ? dialog : screen;
            if (input != null) {
                input.update();
            }
            // a tap that opened another screen is not that screen's
            if (screen != shown) {
                pointerPressed = false;
            }
            if (screen != null) {
                screen.tick();
            }
            tickOverlays();
            if (dialog != null) {
                dialog.tick();
            }
            if (released) {
                pointerPressed = false;
                pointerReleased = false;
                pointerClicked = false;
            }
            // serviceRepaints returns only after the pending paint has run, so painting never
            // overlaps the next update.
            canvas.repaint();
            canvas.serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Moves the notices and counts down the banner's delay: they stand over every screen. */
    static void tickOverlays() {
        Log.advance();
        if (MenuRenderer.delay > 0) {
            MenuRenderer.delay--;
        }
    }

    protected void paint(Graphics g) {
        graphics.graphics = g;
        if (screen != null) {
            screen.paint(graphics);
        }
        if (dialog != null) {
            dialog.paint(graphics);
        }
        Log.render(graphics);
        // Resets a clip the screen, the dialog or Log may have narrowed, so the banner can draw
        // anywhere.
        graphics.setClip(0, 0, width, height);
        MenuRenderer.draw(graphics);
    }

    /**
     * Maps the key code to a slot, then offers the raw code to the dialog or the screen. The slot
     * is marked only if that handler did not set keyTyped, so a character typed into a field is
     * not also read as a command key.
     */
    protected void onKeyPressed(int keyCode) {
        int index = -1;
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            index = keyCode - Canvas.KEY_NUM0;
        } else if (keyCode == Canvas.KEY_STAR) {
            index = 10;
        } else if (keyCode == Canvas.KEY_POUND) {
            index = 11;
        } else if (keyCode == -6) {
            index = 12;
        } else if (keyCode == -7) {
            index = 13;
        } else {
            switch (canvas.getGameAction(keyCode)) {
                case Canvas.UP: index = 2; break;
                case Canvas.LEFT: index = 4; break;
                case Canvas.FIRE: index = 5; break;
                case Canvas.RIGHT: index = 6; break;
                case Canvas.DOWN: index = 8; break;
            }
        }
        // Cleared before dispatch, so only this key's handling can set it.
        keyTyped = false;
        GameScreen target = dialog != null ? dialog : screen;
        if (target != null) {
            target.onKeyEvent(keyCode);
        }
        if (index >= 0 && !keyTyped) {
            keys[index] = true;
        }
    }

    protected void onKeyReleased(int keyCode) {
    }

    /**
     * A new press starts with pointerMoved false; later drags set it again.
     */
    protected void onPointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = true;
        pointerMoved = false;
    }

    /**
     * pointerPressed stays set until the loop clears it after the pass that captured this release.
     */
    protected void onPointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
        pointerClicked = true;
    }

    protected void onPointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerMoved = true;
    }
}
