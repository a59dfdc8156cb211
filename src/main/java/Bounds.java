/** Top, left, bottom and right bounds. */
public final class Bounds {
  public short top, //!< top Bound
               left, //!< left Bound
               bottom, //!< bottom Bound
               right; //!< right Bound

  public Bounds(short left, short top, short right, short bottom)	{
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  } // Bounds
}
