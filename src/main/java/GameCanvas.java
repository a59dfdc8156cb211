import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas
        extends Canvas {
    private int scale = keyBytes[0];
    private SpriteRenderer engine;

    private int scaledWidth;

    private int scaledHeight;
    private static boolean fullScreen;

    public final int resolvedHeight() {
        int height;
        if (isEqual(scale, keyBytes[0])) {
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
        initKeys();
        fullScreen = GameCanvas.keyBytes[0] != 0;
    }

    protected final void pointerReleased(int x, int y) {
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
        this.setFullScreenMode(keyBytes[0] != 0);
        ScaledGraphics.scale = keyBytes[0];
        if (isZero(fullScreen ? 1 : 0)) {
            if (isGreater(this.getWidth() * this.getHeight(), keyBytes[1])) {
                ScaledGraphics.scale = scale = keyBytes[2];
                this.scaledWidth = this.getWidth() / scale + keyBytes[3];
                this.scaledHeight = this.getHeight() / scale + keyBytes[3];
                return;
            }
            if (isGreater(this.getWidth() * this.getHeight(), keyBytes[4])) {
                ScaledGraphics.scale = scale = keyBytes[5];
                this.scaledWidth = this.getWidth() / scale + keyBytes[3];
                this.scaledHeight = this.getHeight() / scale + keyBytes[3];
                return;
            }
            ScaledGraphics.scale = scale = keyBytes[0];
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
        if (isEqual(scale, keyBytes[0])) {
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

    private static void initKeys() {
        keyBytes = new int[6];
        keyBytes[0] = 1;
        keyBytes[1] = -(~0x480 & 0x4f8e) & (~0x1082 & 0x1fff8f);
        keyBytes[2] = (0x4a ^ 0x2b ^ (0xda ^ 0xbf));
        keyBytes[3] = StringCipher.toText(new byte[]{}).length();
        keyBytes[4] = -(~0x810 & 0xdf5) & (~0x2208 & 0x27fec);
        keyBytes[5] = StringCipher.toText(new byte[]{}).length();
    }

    private static int[] keyBytes;

    protected final void keyReleased(int key) {
        this.engine.onKeyReleased(key);
    }

    protected final void keyPressed(int key) {
        this.engine.onKeyPressed(key);
    }
}
