/** A rectangle of an animation's image. */
public final class SpriteModule {
    public int x;
    public int y;
    public int width;
    public int height;
}
