/**
 * Scroll list of a form: rows of height rowHeight in a clipped area, scrolled to keep a row in view,
 * and the row a tap lands on.
 */
public final class BlockTransform2 {
    public int rowHeight;
    private int rows, x, y, width, height, offset;
    private final PickResult result = new PickResult();

    public void reset() {
        offset = 0;
        clear();
    }

    public void layout(int rows, int rowHeight, int x, int y, int width, int height, boolean wrap, int first) {
        this.rows = rows;
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void scrollTo(int position) {
        offset = Math.max(0, Math.min(position, rows * rowHeight - height));
    }

    public void transform(ScaledGraphics g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
        g.translate(0, -offset);
    }

    public PickResult poll() {
        if (MainCanvas.pointerClicked && rowHeight > 0 && MainCanvas.isPointerIn(x, y, width, height)) {
            int index = (MainCanvas.pointerY - y + offset) / rowHeight;
            result.changed = index != result.index;
            result.released = true;
            result.index = index;
        }
        return result;
    }

    public void clear() {
        result.changed = false;
        result.released = false;
    }
}
