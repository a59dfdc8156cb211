/*
 * Draws the screens' chrome through ScaledGraphics: drawBox and drawKey build on drawPanel's
 * filled, outlined rectangle, while drawSoftKeyBar and drawButtons lay out the bottom bar from
 * GameScreen's bar height and key width and MainCanvas's size.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Paints the framed panels and the soft-key bar of the screens.
 */
public final class Panels {
    public static int panelColor = 0x202040;
    public static int accentColor = 0x6060a0;
    public static int highlightColor = 0xffcc00;

    public static void drawPanel(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(panelColor);
        g.fillRect(x, y, w, h);
        g.setColor(accentColor);
        // The outline uses w - 1 and h - 1 so it sits on the fill's last row and column, not one
        // pixel outside it.
        g.drawRect(x, y, w - 1, h - 1);
    }

    /** A framed box with text lines from its top, centred across. */
    public static void drawBox(ScaledGraphics g, int x, int y, int w, int h, String[] lines, Object unused) {
        drawPanel(x, y, w, h, g);
        for (int i = 0; i < lines.length; i++) {
            // Line i sits i font heights below a 4-pixel top margin.
            BitmapFont.regular.drawString(g, lines[i], x + w / 2, y + 4 + i * BitmapFont.regular.getHeight(), Graphics.HCENTER | Graphics.TOP);
        }
    }

    public static void drawSoftKeyBar(ScaledGraphics g) {
        g.setColor(0);
        g.fillRect(0, MainCanvas.height - GameScreen.softKeyBarHeight, MainCanvas.width, GameScreen.softKeyBarHeight);
    }

    public static void drawButtons(ScaledGraphics g, SpriteItem left, SpriteItem center, SpriteItem right) {
        int y = MainCanvas.height - GameScreen.softKeyBarHeight;
        int w = GameScreen.softKeyWidth;
        drawKey(g, left, 0, y, w, 0);
        // The centre key goes at (width - w) >> 1; a width of 240 and w of 60 give x 90.
        drawKey(g, center, (MainCanvas.width - w) >> 1, y, w, 1);
        drawKey(g, right, MainCanvas.width - w, y, w, 2);
    }

    private static void drawKey(ScaledGraphics g, SpriteItem item, int x, int y, int w, int key) {
        if (item == null) {
            return;
        }
        // An item with both x and y above 0 draws itself at its own position instead of as a
        // labelled panel.
        if (item.x > 0 && item.y > 0) {
            item.draw(g);
            return;
        }
        drawPanel(x, y, w, GameScreen.softKeyBarHeight, g);
        (GameScreen.selectedSoftKey == key ? BitmapFont.accent : BitmapFont.regular)
                .drawString(g, item.label, x + w / 2, y + GameScreen.softKeyBarHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
