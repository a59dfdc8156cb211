/** An animation fetched from the server: image rectangles, frames and the frame sequence. */
public final class AnimationData {
    public SpriteModule[] modules;
    public SpriteFrame[] frames;
    public short[] sequence;
    public long lastRequest;
    public long lastUsed;
}
