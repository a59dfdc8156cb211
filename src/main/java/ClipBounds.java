/**
 * Rectangle given by position and size.
 */
public final class ClipBounds {
  /**
   * X coordinate.
   */
  public int x;

  /**
   * Y coordinate.
   */
  public int y;

  /**
   * Width.
   */
  public int width;

  /**
   * Height.
   */
  public int height;

}
