import javax.microedition.lcdui.Image;

/**
 * 图片分割器
 * 分割成每帧一定高度的图像
 */

public final class FrameStrip {
  private static int keyBytes[];
  
  private Image frames2;
  private int argOffsets;
  private int[] offsets;
  private int canvas;
  private int selector;
  private int imageHeight;

  static {
    initKeys();
  }
  
  private static void initKeys() {
    keyBytes = new int[] {
      0
    };

  }

  public final void drawFrame(int index, int x, int y, int dx, int dy,
      ScaledGraphics g) {
    if (isNonNegative(index)
        && isLess(index, argOffsets))

        {
      g.drawRegion(frames2, keyBytes[0],
          offsets[index],
          canvas,
          selector,
          dx,
          x,
          y,
          dy);
    }
  }

  public FrameStrip(Image i, int c, int w) {
    frames2 = i;
    canvas = c;
    selector = w;
    imageHeight = i.getHeight();
    argOffsets = imageHeight / selector;
    offsets = new int[argOffsets];
    int o = keyBytes[0];
    StringCipher.toText(new byte[0])
        .length();
    if ((0x9c ^ 0x98) < 0) {
      throw null;
    }
    for (; !isAtOrPast(o, argOffsets); o++)
      offsets[o] = o * w;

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
