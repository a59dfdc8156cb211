import javax.microedition.lcdui.Image;

/**
 * Pairs an image with a timestamp.
 */
public final class AnimationFrame {
  /**
   * The image.
   */
  public Image frame;

  /**
   * The timestamp.
   */
  public long timestamp;

}
