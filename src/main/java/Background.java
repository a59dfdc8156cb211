/*
 * Draws the shared backdrop, then, when visible, tiles a two-tone strip 80 wide across the screen,
 * shifted left by scrollX modulo 80. The strip is built on the first visible draw from height and
 * theme, then reused; later changes to height or theme show only once cache is set back to null.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scrolling background of the start panel and the forms: a tile of the current theme, drawn
 * across the screen shifted by scrollX.
 */
public final class Background {
    public static int height;
    public static int scrollX;
    public static int theme;
    public static Image cache;
    public static boolean visible;
    public static boolean active;
    private static Background instance;

    public static Background getInstance() {
        if (instance == null) {
            instance = new Background();
        }
        return instance;
    }

    public static void setVisible(boolean v) {
        visible = v;
    }

    public void restart() {
        scrollX = 0;
    }

    public static void draw(ScaledGraphics g) {
        MainCanvas.drawBackground(g);
        if (!visible) {
            return;
        }
        if (cache == null) {
            // Math.max keeps the image at least one pixel tall while height is still zero.
            cache = Image.createImage(80 * ScaledGraphics.scale, Math.max(1, height) * ScaledGraphics.scale);
            Graphics t = cache.getGraphics();
            t.setColor(0x101830 + theme * 0x0c0604);
            t.fillRect(0, 0, cache.getWidth(), cache.getHeight());
            t.setColor(0x202850 + theme * 0x0c0604);
            t.fillRect(0, 0, cache.getWidth() / 2, cache.getHeight());
        }
        // Starting at -(scrollX % 80) lets the first tile cover the left edge; scrollX 100 starts
        // at -20, then 60, 140 and so on.
        for (int x = -(scrollX % 80); x < MainCanvas.width; x += 80) {
            g.drawImage(cache, x, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
