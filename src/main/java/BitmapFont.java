/*
 * Pairs an lcdui Font with a colour. Widths and heights are divided by ScaledGraphics.scale, and
 * draw coordinates are multiplied by it, so callers work in unscaled units. WrapText and drawLines
 * both build on the line breaking in wrapToList.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text font: measures, wraps and draws text with an lcdui Font at the scaled position.
 */
public final class BitmapFont {
    public static final BitmapFont small = new BitmapFont(Font.SIZE_SMALL, 0xc0c0c0);
    public static final BitmapFont regular = new BitmapFont(Font.SIZE_MEDIUM, 0xffffff);
    public static final BitmapFont large = new BitmapFont(Font.SIZE_LARGE, 0xffffff);
    public static final BitmapFont accent = new BitmapFont(Font.SIZE_MEDIUM, 0xffcc00);
    /** The speech bubble's text, on its white body. */
    public static final BitmapFont dark = new BitmapFont(Font.SIZE_MEDIUM, 0x000000);

    private final Font font;
    private final int color;

    private BitmapFont(int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
        this.color = color;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text) / ScaledGraphics.scale;
    }

    public int getHeight() {
        return font.getHeight() / ScaledGraphics.scale;
    }

    public void drawString(ScaledGraphics g, String text, int x, int y, int anchor) {
        // A bare VCENTER becomes HCENTER, a horizontal centre that later gets TOP added. A VCENTER
        // mixed with other bits is instead emulated by moving y up half a line, since lcdui
        // rejects VCENTER for text.
        if (anchor == Graphics.VCENTER) {
            anchor = Graphics.HCENTER;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= getHeight() / 2;
            anchor &= ~Graphics.VCENTER;
        }
        // These two steps make sure the anchor always has both a horizontal and a vertical bit
        // before it reaches lcdui.
        if ((anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) == 0) {
            anchor |= Graphics.LEFT;
        }
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        g.graphics.setFont(font);
        g.graphics.setColor(color);
        g.graphics.drawString(text, x * ScaledGraphics.scale, y * ScaledGraphics.scale, anchor);
    }

    public String[] wrapText(String text, int width) {
        Vector lines = wrapToList(text, width);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Greedy wrap: a line grows one character at a time while it fits width, and stops at a
     * newline. If it stops inside a word after a space past the line start, it breaks at that
     * space, and the space or newline at the break is skipped. For example, "ab cd" where only "ab
     * c" fits gives "ab" and then "cd". Empty text gives no lines.
     */
    public Vector wrapToList(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && stringWidth(text.substring(start, end + 1)) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != ' ' && lastSpace > start) {
                end = lastSpace;
            } else if (end == start && text.charAt(end) != '\n') {
                end++;
            }
            lines.addElement(text.substring(start, end));
            start = end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\n') ? end + 1 : end;
        }
        return lines;
    }

    public void drawLines(ScaledGraphics g, int x, int y, int w, int anchor, String text, Object unused) {
        Vector lines = wrapToList(text, w);
        for (int i = 0; i < lines.size(); i++) {
            drawString(g, (String) lines.elementAt(i), x, y + i * getHeight(), anchor);
        }
    }
}
