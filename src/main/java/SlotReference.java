public final class SlotReference {

    public SharedState state;

    public BufferedPacketCodec worldObject;

    public boolean isXor;

    public StreamDecoder character;

    public int slotIndex;

    /**
     * slotIndex must be a valid index into state.slots, and state must be non-null.
     */
    public final int slotVisible() {
        return state.slots[slotIndex].visible;
    }
}
