public final class IntPair {

  /**
   * x Coordinate
   */
  public int x;
  /**
   * Y Coordinate
   */
  public int y;
  private static int[] codes;
  public byte parent = (byte) codes[0];
  /**
   * Level
   */
  public byte level;
  /**
   * Mark
   */
  public short mark = (short) codes[1];

  static {
    initValues();
  }

  /**
   * Construct tuples instance with coordinates and parent
   *
   * @param x    Coordinate X
   * @param y    Coordinate Y
   * @param parent parent
   */
  public IntPair(int x, int y, int parent) {
    this.y = y;
    this.x = x;
    this.parent = (byte) parent;
  }

  /**
   * Empty constructor for tuple
   */
  public IntPair() {
  }


  /**
   * Construct tuple with coordinates only
   *
   * @param y Coordinate Y
   * @param x Coordinate X
   */
  public IntPair(int y, int x) {
    this.y = y;
    this.x = x;
  }

  private static void initValues() {
    codes = new int[2];
    codes[0] = (142
            + 165 - 191 + 104 ^ 74 + 123 - 155 + 115) & (54 + 126 - 166 + 190 ^ 2 + 64 - -9 + 66
            ^ -StringCipher.toText(new byte[]{}).length());
    codes[1] = -1;
  }
}
