/**
 * Holds a text with major and minor numbers and an enabled flag.
 */
public final class TypedConstant {

    private static int[] flags;
  public String text;
  public short major, minor;
  /**
   * This initializer runs after the static block has set flags[0] to 0, so enabled starts false.
   */
  public boolean enabled = flags[0] != 0;

  static {
    initFlags();
  }

  public TypedConstant(String text_, short major_, short minor_) {
    this.major = major_;
    this.minor = minor_;
    this.text = text_;
  }

    private static void initFlags() {
    flags = new int[1];
    flags[0] = 0;
  }
}
