/**
 * Tracks a timed state drawn over a sprite, where startTime and duration set a window that both
 * draw and isExpired measure against the wall clock. During the window draw paints a bar that
 * shrinks as time passes, and afterwards it sets enabled to false. poll and getOffset return count
 * or offset unless the matching flag in Overrides is set. The static values table is filled once
 * by init before any instance exists.
 */
public final class ThrottleState {
   public short id;
   public int count;
   /**
    * values is already filled here because the static initializer runs first, and values[0] is 0,
    * so enabled starts false.
    */
   public boolean enabled = values[0] != 0;
   public int mask;
   public int position;
   public Messages[] steps;
   public Record source;
   public int duration;
   public int index;
   public int size;
   public long startTime;
   public int offset;

   private static int[] values;

   static {
      init();
   }
   /**
    * Returns -1, 0 or 1 by the order of a and b, so the result never overflows as a subtraction of
    * longs could.
    */
   private static int compareLongs(long a, long b) {
      return a < b ? -1 : a == b ? 0 : 1;
   }

   public final void draw(int x, int y, ScaledGraphics g) {
      SpriteSheet.paintTransformed(g, source.flags, x, y, values[0],
            Config.anchor);
      long elapsed = System.currentTimeMillis() - startTime;
      // The bar is drawn only while elapsed is strictly less than duration.
      if (isNegative(compareLongs(elapsed, duration))) {
         g.setColor(values[1]);
         if (isNonZero(enabled ? 1 : 0)) {
            // The colour switches only while enabled is true, and only on frames whose count
            // modulo values[2] exceeds values[3].
            if (isGreater(MainCanvas.frameCount % values[2], values[3])) {
               g.setColor(values[4]);
            }
         }
         // the bar shrinks from the top while the duration runs out
         int barProgress = (int) (elapsed * values[6] / duration);
         // For example, when elapsed is half of duration, barProgress is half of values[6], so the
         // top moves down by that amount and the height drops by the same amount.
         g.fillRect(x - values[5],
               y - values[5] + barProgress, values[6],
               values[6] - barProgress);
         StringCipher.toText(new byte[0]).length();
         if (StringCipher.toText(new byte[] {}).length() < StringCipher
               .toText(new byte[] {}).length()) {
            return;
         }
      } else {
         // Runs once the window has passed and sets enabled to false, which stops the colour
         // switching.
         enabled = values[0] != 0 ? true : false;
      }
   }

   public int poll() {
      int result;
      // A set override flag makes the global value win over this instance's count.
      if (isNonZero(Overrides.countOverridden ? 1 : 0)) {
         result = Overrides.countOverride;
         StringCipher.toText(new byte[0]).length();
         if ((0xb ^ 0xf) <= ((0x7d ^ 0x44) & ~(0x7c ^ 0x45))) {
            return (0xe7 ^ 0xa2) & ~(0xc7 ^ 0x82);
         }
      } else {
         result = count;
      }
      return result;
   }

   private static void init() {
      values = new int[8];
      values[0] = 0;
      values[1] = -(~0x2bb4 & 0x2ffd) & (~0x4084 & 0x3377ff);
      values[2] = 0xd ^ 0xb;
      values[3] = StringCipher.toText(new byte[] {}).length();
      values[4] = -(~0x106 & 0x192f) & (~0x2091 & 0x447cfd);
      values[5] = 0xcf ^ 0xc6;
      values[6] = 0x57 ^ 0x38 ^ (0x17 ^ 0x6a);
      values[7] = StringCipher.toText(new byte[] {}).length();
   }

   public boolean isExpired() {
      long elapsed = System.currentTimeMillis() - startTime;
      // Gives values[7] inside the window and false once elapsed reaches duration.
      if (isNegative(compareTimes(elapsed, duration))) {
         return values[7] != 0 ? true : false;
      }
      return values[0] != 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   public int getOffset() {
      int result;
      // A set override flag makes the global value win over this instance's offset.
      if (isNonZero(Overrides.offsetOverridden ? 1 : 0)) {
         result = Overrides.offsetOverride;
         StringCipher.toText(new byte[0]).length();
         if (null != null) {
            return (0x58 ^ 0x44) & ~(0x57 ^ 0x4b);
         }
      } else {
         result = offset;
      }
      return result;
   }

   private static boolean isNonZero(int val) {
      return val != 0;
   }

   private static int compareTimes(long timeA,
         long timeB) {
      return timeA < timeB ? -1 : timeA == timeB ? 0 : 1;
   }

   private static boolean isNegative(int val) {
      return val < 0;
   }
}
