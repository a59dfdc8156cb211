/*
 * Cuts an image into a vertical stack of equal frames. The constructor counts how many whole
 * frames of frameHeight fit the image height and records each frame's top edge. DrawFrame then
 * draws one of them through ScaledGraphics.drawRegion, and skips an index outside 0 to frameCount
 * - 1 without error.
 */
import javax.microedition.lcdui.Image;

/**
 * Image splitter: cuts an image into frames of a fixed height.
 */

public final class FrameStrip {
  private static int codes[];
  
  private Image image;
  private int frameCount;
  private int[] offsets;
  private int frameWidth;
  private int frameHeight;
  private int imageHeight;

  static {
    initCodes();
  }
  
  private static void initCodes() {
    codes = new int[] {
      0
    };

  }

  public final void drawFrame(int index, int x, int y, int transform, int anchor,
      ScaledGraphics g) {
    if (isNonNegative(index)
        && isLess(index, frameCount))

        {
      g.drawRegion(image, codes[0],
          offsets[index],
          frameWidth,
          frameHeight,
          transform,
          x,
          y,
          anchor);
    }
  }

  public FrameStrip(Image image, int frameWidth, int frameHeight) {
    this.image = image;
    this.frameWidth = frameWidth;
    this.frameHeight = frameHeight;
    imageHeight = image.getHeight();
    // Integer division drops a partial strip at the bottom, so a height of 50 with frameHeight 16
    // gives 3 frames at 0, 16 and 32. A frameHeight of 0 throws ArithmeticException.
    frameCount = imageHeight / this.frameHeight;
    offsets = new int[frameCount];
    int o = codes[0];
    StringCipher.toText(new byte[0])
        .length();
    if ((0x9c ^ 0x98) < 0) {
      throw null;
    }
    for (; !isAtOrPast(o, frameCount); o++)
      offsets[o] = o * frameHeight;

  }
  
  private static boolean isAtOrPast(int i, int length) {
    return i >= length;
  }
  
  private static boolean isLess(int index, int length) {
    return index < length;
  }
  
  private static boolean isNonNegative(int index) {
    return index >= 0;
  }

}
