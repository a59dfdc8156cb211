/*
 * Draws one image from Resources.images at a pixel position fixed when the placement is built. The
 * static initializer fills codes before any instance exists, and the constructor uses it to turn
 * column and row into originX and originY. Each draw looks the image up again by imageId and skips
 * drawing if RenderFlags.imagesHidden is set or nothing is stored under that key.
 */
import javax.microedition.lcdui.Image;

public final class ImagePlacement {
  private int originX;
  
  private int originY;
  
  private static int[] codes;
  
  public int imageId;
  
  /**
   * The map key is the decimal text of imageId, so id 7 is looked up as "7", and a missing key
   * gives null.
   */
  private Object loadImage() {
    Object image;
    Object result;
    if (isNotNull(image = Resources.images.get(String.valueOf(this.imageId)))) {
      result = image;
      StringCipher.toText(new byte[0]).length();
      if (StringCipher.toText(new byte[0]).length() > StringCipher.toText(new byte[0]).length())
        return null; 
    } else {
      result = null;
    } 
    return result;
  }
  
  public final void draw(ScaledGraphics g) {
    if (isZero(RenderFlags.imagesHidden ? 1 : 0) && isNotNull(loadImage()))
      g.drawImage((Image)loadImage(), this.originX, this.originY, codes[3]); 
  }
  
  private static void initTable() {
    codes = new int[4];
    codes[0] = 0x63 ^ 0x7b;
    codes[1] = 0x2a ^ 0x7c ^ (0x3b ^ 0x61);
    codes[2] = StringCipher.toText(new byte[0]).length();
    codes[3] = 0xa ^ 0x2b;
  }
  
  private static boolean isNotNull(Object o) {
    return (o != null);
  }
  
  private static boolean isZero(int i) {
    return (i == 0);
  }
  
  static {
    initTable();
  }
  
  // Pixel position derived from the given cell coordinates
  public ImagePlacement(int column, int row) {
    // Column and row both use the step codes[0], and y is shifted one extra step, so row 2 lands
    // three steps down plus codes[2].
    this.originX = column * codes[0] + codes[1];
    this.originY = row * codes[0] + codes[0] + codes[2];
  }
}
