/**
 * Keeps a single static menu overlay, made of a title, an optional caption, a delay, and active
 * and busy flags, and draws it each frame. State is set through show, showTitle, configure and
 * reset, and draw reads it. configure ignores a null title; show and showTitle then always mark
 * the overlay busy. draw prefers GameState.titleOverride over the stored title. It paints only
 * when the overlay is active, not blocked, and either not busy or its delay is at most layout[2].
 */
public final class MenuRenderer {
  public static int delay;

  public static boolean busy;

  static boolean active;

  private static String title;

  private static String caption;

  private static String[] labels;

  private static int[] layout;

  static {
    // initLayout must run first, because initLabels sizes and indexes the label array from layout.
    initLayout();
    initLabels();
  }

  private static boolean isLess(int a, int b) {
    return a < b;
  }

  private static void initLabels() {
    // layout[0] is 1, so this holds a single label, which reset later restores as the title.
    labels = new String[layout[0]];
    labels[layout[9]] = StringCipher.toText(new byte[0]);
  }

  public static void show(String text) {
    // A null text changes nothing here, but busy is still set on the next line.
    configure(text, null, layout[1]);
    busy = layout[0] != 0;
  }

  private static boolean isAtMost(int a, int b) {
    return a <= b;
  }

  private static boolean isNotNull(Object value) {
    return value != null;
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

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  public static void reset() {
    // Restores the stored label as title, clears the caption and sets delay and both flags from
    // layout[9].
    title = labels[layout[9]];
    caption = null;
    busy = layout[9] != 0;
    delay = layout[9];
    active = layout[9] != 0;
  }

  public static void configure(String newTitle, String newCaption, int newDelay) {
    // With a null title the caption and delay also keep their earlier values.
    if (isNotNull(newTitle)) {
      active = layout[0] != 0;
      title = newTitle;
      caption = newCaption;
      delay = newDelay;
    }
  }

  public static void showTitle() {
    configure(Constants.defaultFont, null, layout[1]);
    busy = layout[0] != 0;
  }

  public static void draw(ScaledGraphics g) {
    String text = title;
    if (isNotNull(GameState.titleOverride)) {
      text = GameState.titleOverride;
    }
    // A busy overlay is drawn only while delay is at most layout[2]; a non-busy one is drawn
    // whenever active.
    if (isNonZero(active ? 1 : 0)
        && (!isNonZero(busy ? 1 : 0)
        || isAtMost(delay, layout[2]))
        && isZero(GameState.menuBlocked ? 1 : 0)) {
      Panels.drawPanel(MainCanvas.centerX - layout[3], layout[4], layout[5],
        layout[6], g);
      if (isNonZero(busy ? 1 : 0)) {
        // Places the indicator left of the title: the centre, minus half the text width (layout[7]
        // is 2), minus layout[4].
        MainCanvas.drawIndicator(MainCanvas.centerX
          - BitmapFont.regular.stringWidth(text) / layout[7] - layout[4], layout[8], g,
          layout[9] != 0);
        BitmapFont.regular.drawString(g, text, MainCanvas.centerX + layout[10], layout[11],
          layout[7]);
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[] {}).length() <= 0) {
          return;
        }
      } else if (isNotNull(caption)) {
        // With a caption, the title moves to layout[12] and the caption goes below it in the small
        // font.
        BitmapFont.regular.drawString(g, text, MainCanvas.centerX, layout[12], layout[7]);
        BitmapFont.small.drawString(g, caption, MainCanvas.centerX,
          layout[13], layout[7]);
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[] {}).length()
            > StringCipher.toText(new byte[] {}).length()) {
          return;
        }
      } else {
        BitmapFont.regular.drawString(g, text, MainCanvas.centerX, layout[11], layout[7]);
      }
    }
  }
}
