/*
 * Groups level asset data: images, sprites, tile, sample and pixel bytes, frames and a grid. The
 * static block fills constants before any instance exists, so seed evaluates to 0 and the
 * constructor sizes both grid and pixels at 4. The other arrays stay null after construction.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameAssets {
    private static int[] constants;
    public byte seed = (byte)constants[0];
    public int offset;
    
    public Image[] images;
    public byte level;
    public byte[] tileData;
    public byte[] samples;
    public byte[] pixels;
    public short width;
    
    public byte[][] frames;
    public byte mode;
    public byte[][] grid;
    public Sprite[] sprites;
    public byte depth;
    public String indices;
    public ClipBounds[] codes;
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        constants = new int[2];
        constants[0] = ((0x12 ^ 0x27) & ~(0x3b ^ 0xe));
        constants[1] = ((2 + 91 - 71 + 136) ^ (1 + 91 - -33 + 29));
    }
    
    public GameAssets() {
        // Only the outer array is allocated, so each of the 4 rows is null until it is assigned.
        grid = new byte[constants[1]][];
        pixels = new byte[constants[1]];
    }
}
