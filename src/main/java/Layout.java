/** The avatar screen's panel rectangle and the sprite sets its preview draws. */
public final class Layout {
    public static int x, y, width, height;
    public static SpriteSet[] spriteSets = new SpriteSet[29];

    static {
        for (int i = 0; i < spriteSets.length; i++) {
            spriteSets[i] = new SpriteSet();
        }
    }

    public static void setSize(int w, int h) {
        width = w;
        height = h;
    }
}
