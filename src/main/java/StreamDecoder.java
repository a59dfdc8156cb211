/** A character in the world; instance() is the local player. */
public final class StreamDecoder {
    private static StreamDecoder local;

    public int x;
    public int y;
    public int width;
    public int height;
    /** The speech bubble shown over the character. */
    public PooledTask speechBubble;
    public StreamDecoder primaryTarget;
    public StreamDecoder secondaryTarget;
    public StreamDecoder pendingTarget;
    public boolean enabled;
    public DateStamp[] items = new DateStamp[0];
    public BufferedPacketCodec selectedObject;

    public static StreamDecoder instance() {
        if (local == null) {
            local = new StreamDecoder();
        }
        return local;
    }

    public void resetView() {
    }

    public void updateCounters() {
    }
}
