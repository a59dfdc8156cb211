public final class SlotReference {

    public SharedState canvas;

    public BufferedPacketCodec label;

    public boolean isXor;

    public StreamDecoder selector;

    public int keyBytes;

    /**
     * keyBytes must be a valid index into canvas.slots, and canvas must be non-null.
     */
    public final int nextChunk() {
        return canvas.slots[keyBytes].visible;
    }
}
