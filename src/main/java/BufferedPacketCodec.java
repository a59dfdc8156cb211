import javax.microedition.lcdui.Graphics;

/**
 * A world object in the static list {@code ListPainter.items}: a placed instance of a definition, looked up by
 * id, checksum or column, drawn and released by ListPainter.
 */
public class BufferedPacketCodec {
    public int x;
    public int y;
    public RecordSettings definition;
    public int checksum;
    public int columns;
    public int mode;
    public int state;
    public boolean strict;
    public boolean visible;
    public boolean expired;

    /** Draws the object's definition sprite at its position less the view's offset (left, top). */
    public void draw(ScaledGraphics g, int left, int top) {
        SpriteSheet.paintTransformed(g, definition.id, x - left, y - top, 0, Graphics.HCENTER | Graphics.VCENTER);
    }

    /** Draws the object's overlay at the given position; a blank placeholder. */
    public void drawOverlay(ScaledGraphics g, int left, int top) {
    }

    /** Frees what the object holds; it holds nothing here. */
    public void release() {
    }
}
