/** The sprite ids of a projectile's direction frames. */
public final class SpriteIds {
    public int[] sprites;
}
