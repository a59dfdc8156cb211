public final class SlotReference {

    public Slot canvas;

    public TileRenderer label;

    public boolean isXor;

    public StreamDecoder selector;

    public int keyBytes;

    /**
     * keyBytes must be a valid index into canvas.handlers, and canvas must be non-null.
     */
    public final int nextChunk() {
        return canvas.handlers[keyBytes].visible;
    }
}
