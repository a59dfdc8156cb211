/*
 * Hosts the game on an MIDP Canvas. The constructor picks an integer scale and copies it into
 * ScaledGraphics.scale. Paint, key and pointer events go to the SpriteRenderer passed to
 * setEngine, with pointer coordinates first divided by scale. setEngine must be called before the
 * first paint or event, since every handler dereferences engine.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas
        extends Canvas {
    /**
     * Begins at codes[0], which the static block has already set to 1 before any instance exists;
     * pointer handlers divide by it, so it must stay nonzero.
     */
    private int scale = codes[0];
    private SpriteRenderer engine;

    private int scaledWidth;

    private int scaledHeight;
    private static boolean fullScreen;

    public final int resolvedHeight() {
        int height;
        // While scale still equals codes[0], the live getHeight() is returned; otherwise the
        // height stored by the constructor is used.
        if (isEqual(scale, codes[0])) {
            height = this.getHeight();
            StringCipher.toText(new byte[0]).length();
            if (0 != 0) {
                return (0x11 ^ 0x32 ^ (0xab ^ 0xb3)) & (137 + 108 - 223 + 160 ^ 64 + 2 - -55 + 20
                        ^ -StringCipher.toText(new byte[]{}).length());
            }
        } else {
            height = scaledHeight;
        }
        return height;
    }

    static {
        initCodes();
        // initCodes has to run first, because fullScreen is read from codes[0].
        fullScreen = GameCanvas.codes[0] != 0;
    }

    protected final void pointerReleased(int x, int y) {
        // Integer division maps device pixels to scaled units, e.g. with scale 2, x = 7 becomes 3.
        x /= scale;
        y /= scale;
        engine.onPointerReleased(x, y);
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    protected final void pointerPressed(int x, int y) {
        x /= scale;
        y /= scale;
        engine.onPointerPressed(x, y);
    }

    public static GameCanvas instance;

    private static boolean isZero(int value) {
        return value == 0;
    }

    public GameCanvas() {
        this.setFullScreenMode(codes[0] != 0);
        ScaledGraphics.scale = codes[0];
        // Area-based scale selection happens only when fullScreen is false.
        if (isZero(fullScreen ? 1 : 0)) {
            // The first area test above codes[1] wins and returns at once, so codes[4] is tested
            // only if it fails.
            if (isGreater(this.getWidth() * this.getHeight(), codes[1])) {
                ScaledGraphics.scale = scale = codes[2];
                // The stored size is canvas size divided by scale, plus codes[3].
                this.scaledWidth = this.getWidth() / scale + codes[3];
                this.scaledHeight = this.getHeight() / scale + codes[3];
                return;
            }
            if (isGreater(this.getWidth() * this.getHeight(), codes[4])) {
                ScaledGraphics.scale = scale = codes[5];
                this.scaledWidth = this.getWidth() / scale + codes[3];
                this.scaledHeight = this.getHeight() / scale + codes[3];
                return;
            }
            ScaledGraphics.scale = scale = codes[0];
        }
    }

    protected final void pointerDragged(int x, int y) {
        x /= scale;
        y /= scale;
        engine.onPointerDragged(x, y);
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    public final void setEngine(SpriteRenderer engine) {
        this.engine = engine;
    }

    public final int resolvedWidth() {
        int width;
        if (isEqual(scale, codes[0])) {
            width = this.getWidth();
            StringCipher.toText(new byte[0]).length();
            if (null != null) {
                return (44 + 109 - 115 + 124 ^ 115 + 91 - 123 + 92)
                        & (StringCipher.toText(new byte[]{}).length() ^ (0xb1 ^ 0xbf)
                        ^ -StringCipher.toText(new byte[]{}).length());
            }
        } else {
            width = scaledWidth;
        }
        return width;
    }

    protected final void paint(Graphics graphics) {
        this.engine.paint(graphics);
    }

    /**
     * Fills the table read by the static block, the scale field initializer and the constructor.
     */
    private static void initCodes() {
        codes = new int[6];
        codes[0] = 1;
        codes[1] = -(~0x480 & 0x4f8e) & (~0x1082 & 0x1fff8f);
        codes[2] = (0x4a ^ 0x2b ^ (0xda ^ 0xbf));
        codes[3] = StringCipher.toText(new byte[]{}).length();
        codes[4] = -(~0x810 & 0xdf5) & (~0x2208 & 0x27fec);
        codes[5] = StringCipher.toText(new byte[]{}).length();
    }

    private static int[] codes;

    protected final void keyReleased(int key) {
        this.engine.onKeyReleased(key);
    }

    protected final void keyPressed(int key) {
        this.engine.onKeyPressed(key);
    }
}
