import javax.microedition.lcdui.Image;

public final class SpriteItem {
   /**
    * Shared integer table filled by initCodes as {0, 2, 3, 36, 6, 1}. The instance code reads its
    * constants from here, so the table must exist before any SpriteItem is constructed.
    */
   private static int[] codes;
   /**
    * One-entry text table. draw compares its single entry with label by reference.
    */
   private static String[] texts;
   public Object payload;
   public String label;
   public int id;
   /**
    * Reads codes[0], which the static initializer has already set, so x starts at 0.
    */
   public int x = codes[0];
   public int y;
   public int width;
   public int height;
   public Image image;
   private Image altImage;
   private Image cache;
   public String[] parts;
   public TaskListener listener;
   public boolean pressed;

   /**
    * Each constructor first sets y to 0, sizes the item to GameScreen's button dimensions and
    * clears pressed, then applies its own arguments.
    */
   public SpriteItem(String label, int id) {
      this.y = codes[0];
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.pressed = codes[0] != 0;
      this.label = label;
      this.id = id;
   }

   public SpriteItem(String label, int id, Object payload) {
      this.y = codes[0];
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.pressed = codes[0] != 0;
      this.label = label;
      this.id = id;
      this.payload = payload;
   }

   public SpriteItem(String label, int id, int x, int y) {
      this.y = codes[0];
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.pressed = codes[0] != 0;
      this.label = label;
      this.id = id;
      this.x = x;
      this.y = y;
   }

   public SpriteItem(String label, TaskListener listener, int id, Object payload, int x, int y) {
      this.y = codes[0];
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.pressed = codes[0] != 0;
      this.label = label;
      this.listener = listener;
      this.id = id;
      this.payload = payload;
      this.x = x;
      this.y = y;
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.altImage = null;
      this.cache = null;
   }

   public SpriteItem(String label, TaskListener listener, int id, Object payload) {
      this.y = codes[0];
      this.width = GameScreen.buttonWidth;
      this.height = GameScreen.buttonHeight;
      this.pressed = codes[0] != 0;
      this.label = label;
      this.listener = listener;
      this.id = id;
      this.payload = payload;
   }

   /**
    * Dispatches only for ids above zero. When a listener is set it receives the id and payload;
    * otherwise the Assets singleton handles them, never both.
    */
   public final void fire() {
      if (isPositive(this.id)) {
         if (isNotNull(this.listener)) {
            this.listener.handle(this.id, this.payload);
            return;
         }
         Assets.getInstance().handle(this.id, this.payload);
      }
   }

   /**
    * Items at an x or y of zero or below never fire. After firing, the global pointerPressed flag
    * and this item's pressed flag are both cleared, so the same press is not treated as still
    * held.
    */
   public final void fireIfClicked() {
      if (isPositive(this.x) && isPositive(this.y) && isNonZero(this.isClicked() ? 1 : 0)) {
         this.fire();
         MainCanvas.pointerPressed = codes[0] != 0;
         this.pressed = codes[0] != 0;
      }
   }

   /**
    * Resets pressed, then sets it again while the pointer is down inside the area. Returns true
    * only when the pointer is both released and clicked there.
    */
   public final boolean isClicked() {
      this.pressed = codes[0] != 0;
      // hit test against the item's area
      if (isNonZero(MainCanvas.isPointerIn(this.x - codes[2], this.y - codes[2], this.width + codes[4], this.height + codes[4]) ? 1 : 0)) {
         if (isNonZero(MainCanvas.pointerPressed ? 1 : 0)) {
            this.pressed = codes[5] != 0;
         }

         if (isNonZero(MainCanvas.pointerReleased ? 1 : 0) && isNonZero(MainCanvas.pointerClicked ? 1 : 0)) {
            return codes[5] != 0;
         }
      }

      return codes[0] != 0;
   }

   /**
    * When an image is set, it replaces both the background and the label. It is offset by half its
    * width and height and drawn with anchor 3.
    */
   public final void draw(ScaledGraphics graphics) {
      if (isNotNull(this.image)) {
         graphics.drawImage(this.image, this.x + ScaledGraphics.getImageWidth(this.image) / codes[1], this.y + ScaledGraphics.getImageHeight(this.image) / codes[1], codes[2]);
         StringCipher.toText(new byte[0]).length();
         if (StringCipher.toText(new byte[0]).length() >= StringCipher.toText(new byte[0]).length()) {
            return;
         }
      } else {
         // This is an identity test, not equals. Only the exact texts[0] instance skips the
         // background, and the label is still drawn.
         if (isNotSame(this.label, texts[codes[0]])) {
            // Picks the normal or pressed background from the pressed flag that isClicked
            // maintains.
            if (isZero(this.pressed ? 1 : 0)) {
               graphics.drawImage(Assets.buttonImage, this.x, this.y, codes[0]);
               StringCipher.toText(new byte[0]).length();
               if (false) {
                  return;
               }
            } else {
               graphics.drawImage(Assets.buttonPressedImage, this.x, this.y, codes[0]);
            }
         }

         // The label sits 36 right and 6 down from the item's corner, for example at (46, 26) for
         // an item at (10, 20).
         BitmapFont.regular.drawString(graphics, this.label, this.x + codes[3], this.y + codes[4], codes[1]);
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNotSame(Object left, Object right) {
      return left != right;
   }

   /**
    * Sized by codes[5], so initCodes must run first.
    */
   private static void initTexts() {
      texts = new String[codes[5]];
      texts[codes[0]] = StringCipher.toText(new byte[0]);
   }

   private static void initCodes() {
      codes = new int[6];
      codes[0] = 0;
      codes[1] = 2;
      codes[2] = 3;
      codes[3] = 148 ^ 176;
      codes[4] = 108 ^ 116 ^ 5 ^ 27;
      codes[5] = 1;
   }

   static {
      // Order matters, because initTexts uses codes both to size and to index its table.
      initCodes();
      initTexts();
   }
}
