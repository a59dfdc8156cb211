/** A frame of an animation: image rectangles placed at offsets. */
public final class SpriteFrame {
    public short[] offsetX;
    public short[] offsetY;
    public byte[] moduleIndex;
}
