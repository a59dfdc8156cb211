/** A set of sprite frames, one per pose: the sprite id and its offset from the figure's origin. */
public final class SpriteSet {
    public Frame[] frames = {new Frame()};

    public static final class Frame {
        public int spriteId, offsetX, offsetY;
    }
}
