public final class TypedConstant {

    private static int[] flags;
  public String text;
  public short major, minor;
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
    flags[0] = (StringCipher.toText(new byte[]{}).length() ^ (0x5d ^ 6)) & (0xc0 ^ 0x9c ^ (0x35 ^ 0x31) ^ -StringCipher.toText(new byte[]{}).length());
  }
}
