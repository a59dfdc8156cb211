public final class MenuRenderer {
  public static int position;

  public static boolean visible;

  static boolean active;

  private static String title;

  private static String caption;

  private static String[] labels;

  private static int[] layout;

  static {
    initLayout();
    initLabels();
  }

  private static boolean isLess(int arg0, int arg1) {
    return arg0 < arg1;
  }

  private static void initLabels() {
    labels = new String[layout[0]];
    labels[layout[9]] = StringCipher.toText(new byte[0]);
  }

  public static void show(String arg0) {
    configure(arg0, null, layout[1]);
    visible = layout[0] != 0;
  }

  private static boolean isAtMost(int arg0, int arg1) {
    return arg0 <= arg1;
  }

  private static boolean isNotNull(Object arg0) {
    return arg0 != null;
  }

  // Numeric constants used throughout the class.
  private static void initLayout() {
    layout = new int[14];
    layout[0] = 1;
    layout[1] =
      -(~0x13A5 & 0x7FB7) & (~0x26 & 0x7FBF);
    layout[2] =
      -(~0x3376 & 0x77F7) & (~0x2001 & 0x77FF);
    layout[3] =
      236 ^ 186 ^ (48 ^ 38);
    layout[4] = 15 ^ 39 ^ (181 ^ 151);
    layout[5] =
      (58 ^ 7) + (19 ^ 104) - (93
              + 166
              - 195 + 119) + (74 + 117 -
                                            82 + 18);
    layout[6] = 36 ^ 7 ^ (82 ^ 89);
    layout[7] = 2;
    layout[8] = 115 ^ 109;
    layout[9] = (240 ^ 145) & ~(214 ^ 183);
    layout[10] =
      4 + 16 - -97
        + 62 ^ 60 + 112 - 166 + 176;
    layout[11] =
      79 + 96 - 78 +
          62 ^
          39 + 0 - -50
          + 47;
    layout[12] = 94 ^ 76;
    layout[13] = 99 ^ 67;
  }

  private static boolean isNonZero(int arg0) {
    return arg0 != 0;
  }

  private static boolean isZero(int arg0) {
    return arg0 == 0;
  }

  public static void reset() {
    title = labels[layout[9]];
    caption = null;
    visible = layout[9] != 0;
    position = layout[9];
    active = layout[9] != 0;
  }

  public static void configure(String arg0, String arg1, int arg2) {
    if (isNotNull((Object) arg0)) {
      active = layout[0] != 0;
      title = arg0;
      caption = arg1;
      position = arg2;
    }
  }

  public static void showTitle() {
    configure(Constants.defaultFont, null, layout[1]);
    visible = layout[0] != 0;
  }

  public static void draw(ScaledGraphics g) {
    String s = title;
    if (isNotNull((Object) GameState.titleOverride)) {
      s = GameState.titleOverride;
    }
    if (isNonZero(active ? 1 : 0)
        && (!isNonZero(visible ? 1 : 0)
        || isAtMost(position, layout[2]))
        && isZero(GameState.menuBlocked ? 1 : 0)) {
      Panels.drawPanel(MainCanvas.centerX - layout[3], layout[4], layout[5],
        layout[6], g);
      if (isNonZero(visible ? 1 : 0)) {
        MainCanvas.drawIndicator(MainCanvas.centerX
          - BitmapFont.regular.stringWidth(s) / layout[7] - layout[4], layout[8], g,
          layout[9] != 0);
        BitmapFont.regular.drawString(g, s, MainCanvas.centerX + layout[10], layout[11],
          layout[7]);
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[] {}).length() <= 0) {
          return;
        }
      } else if (isNotNull((Object) caption)) {
        BitmapFont.regular.drawString(g, s, MainCanvas.centerX, layout[12], layout[7]);
        BitmapFont.small.drawString(g, caption, MainCanvas.centerX,
          layout[13], layout[7]);
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[] {}).length()
            > StringCipher.toText(new byte[] {}).length()) {
          return;
        }
      } else {
        BitmapFont.regular.drawString(g, s, MainCanvas.centerX, layout[11], layout[7]);
      }
    }
  }
}
