import javax.microedition.lcdui.Image;

public final class SpriteItem {
   private static int[] codes;
   private static String[] texts;
   public Object owner;
   public String label;
   public int index;
   public int frame = codes[0];
   public int mode;
   public int command;
   public int anchorX;
   public Image image;
   private Image altImage;
   private Image cache;
   public String[] parts;
   public TaskListener host;
   public boolean visible;

   public SpriteItem(String label, int index) {
      this.mode = codes[0];
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.visible = codes[0] != 0;
      this.label = label;
      this.index = index;
   }

   public SpriteItem(String label, int index, Object owner) {
      this.mode = codes[0];
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.visible = codes[0] != 0;
      this.label = label;
      this.index = index;
      this.owner = owner;
   }

   public SpriteItem(String label, int index, int frame, int mode) {
      this.mode = codes[0];
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.visible = codes[0] != 0;
      this.label = label;
      this.index = index;
      this.frame = frame;
      this.mode = mode;
   }

   public SpriteItem(String label, TaskListener host, int index, Object owner, int frame, int mode) {
      this.mode = codes[0];
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.visible = codes[0] != 0;
      this.label = label;
      this.host = host;
      this.index = index;
      this.owner = owner;
      this.frame = frame;
      this.mode = mode;
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.altImage = null;
      this.cache = null;
   }

   public SpriteItem(String label, TaskListener host, int index, Object owner) {
      this.mode = codes[0];
      this.command = GameScreen.buttonWidth;
      this.anchorX = GameScreen.buttonHeight;
      this.visible = codes[0] != 0;
      this.label = label;
      this.host = host;
      this.index = index;
      this.owner = owner;
   }

   public final void update() {
      if (isPositive(this.index)) {
         if (isNotNull(this.host)) {
            this.host.handle(this.index, this.owner);
            return;
         }
         Assets.getInstance().handle(this.index, this.owner);
      }
   }

   public final void refresh() {
      if (isPositive(this.frame) && isPositive(this.mode) && isNonZero(this.isActive() ? 1 : 0)) {
         this.update();
         MainCanvas.pointerPressed = codes[0] != 0;
         this.visible = codes[0] != 0;
      }
   }

   public final boolean isActive() {
      this.visible = codes[0] != 0;
      // hit test against the item's area
      if (isNonZero(MainCanvas.isPointerIn(this.frame - codes[2], this.mode - codes[2], this.command + codes[4], this.anchorX + codes[4]) ? 1 : 0)) {
         if (isNonZero(MainCanvas.pointerPressed ? 1 : 0)) {
            this.visible = codes[5] != 0;
         }

         if (isNonZero(MainCanvas.pointerReleased ? 1 : 0) && isNonZero(MainCanvas.pointerClicked ? 1 : 0)) {
            return codes[5] != 0;
         }
      }

      return codes[0] != 0;
   }

   public final void draw(ScaledGraphics graphics) {
      if (isNotNull(this.image)) {
         graphics.drawImage(this.image, this.frame + ScaledGraphics.getImageWidth(this.image) / codes[1], this.mode + ScaledGraphics.getImageHeight(this.image) / codes[1], codes[2]);
         StringCipher.toText(new byte[0]).length();
         if (StringCipher.toText(new byte[0]).length() >= StringCipher.toText(new byte[0]).length()) {
            return;
         }
      } else {
         if (isNotSame(this.label, texts[codes[0]])) {
            if (isZero(this.visible ? 1 : 0)) {
               graphics.drawImage(Assets.buttonImage, this.frame, this.mode, codes[0]);
               StringCipher.toText(new byte[0]).length();
               if (false) {
                  return;
               }
            } else {
               graphics.drawImage(Assets.buttonFocusedImage, this.frame, this.mode, codes[0]);
            }
         }

         BitmapFont.regular.drawString(graphics, this.label, this.frame + codes[3], this.mode + codes[4], codes[1]);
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
      initCodes();
      initTexts();
   }
}
