/** A character in the world; instance() is the local player. */
public final class StreamDecoder {
    private static StreamDecoder local;

    public int x;
    public int y;
    public int width;
    public int height;
    /** The speech bubble shown over the character. */
    public PooledTask current;
    public StreamDecoder primaryTarget;
    public StreamDecoder secondaryTarget;
    public StreamDecoder pendingTarget;
    public boolean enabled;
    public DateStamp[] pending = new DateStamp[0];
    public BufferedPacketCodec currentInstance;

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
