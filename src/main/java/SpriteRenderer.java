import javax.microedition.lcdui.Graphics;

/**
 * Abstract rendering surface for sprites.
 */
public abstract class SpriteRenderer {
  protected abstract void onKeyPressed(int keyCode);

  protected abstract void onPointerReleased(int x, int y);

  protected abstract void onPointerPressed(int x, int y);

  protected abstract void onPointerDragged(int x, int y);

  /**
   * Paints using the given graphics context.
   * @param g the graphics context
   */
  protected abstract void paint(Graphics g);

  protected abstract void onKeyReleased(int keyCode);

}
