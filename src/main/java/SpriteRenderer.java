import javax.microedition.lcdui.Graphics;

/**
 * Abstract rendering surface for sprites.
 */
public abstract class SpriteRenderer {
  protected abstract void setFrame(int rgb);

  protected abstract void moveTo(int x, int y);

  protected abstract void drawAt(int dx, int dy);

  protected abstract void fillAt(int dx, int dy);

  /**
   * Paints using the given graphics context.
   * @param g the graphics context
   */
  protected abstract void paint(Graphics g);

  protected abstract void setLayer(int newLayer);

}
