/* Animated sprite drawn from vertically stacked frames; the image, frame
 * size and placement depend on the current state. */
public final class ArrowMarker {
 /**
  * Selects the image, frame size, draw offset and animation rate; only the six values matched in
  * draw are drawn, and update animates only those same six.
  */
 private int state;
 /**
  * Counts update calls in the states that advance a frame on every second call.
  */
 private int tick;
 /**
  * Frame index into the vertical strip. Update only ever increases it, and draw multiplies it by
  * the frame height to find the source row. The static block has already run when an instance is
  * built, so constants is filled here.
  */
 public int frame = constants[0];
 private int x;
 private static int[] constants;
 private int y;

 static {
  // Must run before constants is read anywhere, including in each instance's frame initializer.
  initConstants();
 }

 /**
  * Each state cuts one frame from column 0 of its own image, at y = frame times that state's frame
  * height. States 2 to 5 draw shifted constants[6] right and constants[4] down. In states 3 and 4,
  * frame << constants[3] is frame times 8, so frame 2 starts at source y 16.
  */
 public final void draw(ScaledGraphics graphics) {
  if (isZero(state)) {
   graphics.drawRegion(Images.arrowImage,
     constants[0], this.frame * constants[3], constants[3], constants[3],
     constants[0], this.x, this.y, constants[0]);
   StringCipher.toText(new byte[0]).length();
   if (StringCipher.toText(new byte[]{}).length() == -StringCipher.toText(new byte[]{}).length()) {
    return;
   }
  } else if (isEqual(state, constants[1])) {
   graphics.drawRegion(Images.largeArrowImage,
    constants[0], this.frame * constants[6], constants[6], constants[6],
    constants[0], this.x, this.y, constants[7]);
   StringCipher.toText(new byte[0]).length();
   if (-StringCipher.toText(new byte[]{}).length() > 0) {
    return;
   }
  } else if (isEqual(state, constants[2])) {
   // The only frame here that is not square: constants[9] wide by constants[8] tall.
   graphics.drawRegion(Images.narrowArrowImage,
    constants[0], this.frame * constants[8], constants[9], constants[8],
    constants[0], this.x + constants[6], this.y + constants[4], constants[6]);
   StringCipher.toText(new byte[0]).length();
   if (((0xf2 ^ 0xa8 ^ (0x24 ^ 0x34)) & (0xcf ^ 0xb2 ^ (0x25 ^ 0x12)
     ^ -StringCipher.toText(new byte[]{}).length())) != 0) {
    return;
   }
  } else if (isEqual(state, constants[3])) {
   graphics.drawRegion(Images.smallArrowImage,
    constants[0], this.frame << constants[3], constants[10], constants[10],
    constants[0], this.x + constants[6], this.y + constants[4], constants[6]);
   StringCipher.toText(new byte[0]).length();
   if (null != null) {
    return;
   }
  } else if (isEqual(state, constants[4])) {
   graphics.drawRegion(Images.smallMarkerImage,
    constants[0], this.frame << constants[3], constants[10], constants[10],
    constants[0], this.x + constants[6], this.y + constants[4], constants[6]);
   StringCipher.toText(new byte[0]).length();
   if (-StringCipher.toText(new byte[]{}).length() > StringCipher.toText(new byte[]{}).length()) {
    return;
   }
  } else if (isEqual(state, constants[5])) {
   graphics.drawRegion(Images.squareMarkerImage,
    constants[0], this.frame * constants[9], constants[9], constants[9],
    constants[0], this.x + constants[6], this.y + constants[4], constants[6]);
  }
 }

 private static boolean notEqual(int i, int i1) {
  return i != i1;
 }

 /**
  * Fills the eleven values that draw, update and the constructor read; it is called once, from the
  * static block.
  */
 private static void initConstants() {
  constants = new int[11];
  // 0
  constants[0] = (0 ^ 0x37) & ~(0x4f ^ 0x78);
  constants[1] = 1;
  constants[2] = 2;
  constants[3] = 3;
  // 4
  constants[4] = 0x52 ^ 0x56;
  // 5
  constants[5] = 9 + 182 - 132 + 136 ^ 100 + 194 - 267 + 171;
  // 20
  constants[6] = 0x73 ^ 0x5f ^ (0x1d ^ 0x25);
  // 33
  constants[7] = 0xb4 ^ 0x98 ^ (0x79 ^ 0x74);
  // 15
  constants[8] = 124 + 136 - 216 + 99 ^ 108 + 67 - 60 + 13;
  // 14
  constants[9] = 0x42 ^ 0x4c;
  // 8
  constants[10] = 0x79 ^ 0x71;
 }

 private static boolean isEqual(int i, int i1) {
  return i == i1;
 }

 /**
  * State 0 advances on every call. States 1 to 5 advance only when the incremented tick is even,
  * which is every second call. Any other state changes neither tick nor frame.
  */
 public final void update() {
  if (isEqual(state, constants[1])) {
   this.tick += constants[1];
   if (isZero(this.tick % constants[2])) {
    this.frame += constants[1];
    return;
   }
  } else {
   if (isZero(state)) {
    this.frame += constants[1];
    return;
   }
   // !notEqual is a plain equality test, so this branch matches constants[2] through constants[5].
   if (!notEqual(state, constants[2])
     || !notEqual(state, constants[3])
     || !notEqual(state, constants[4])
     || isEqual(state, constants[5])) {
    this.tick += constants[1];
    if (isZero(this.tick % constants[2])) {
     this.frame += constants[1];
    }
   }
  }
 }

 /**
  * Tick starts at constants[0], so in a counted state the first frame advance comes on the second
  * update, when tick reaches 2.
  */
 public ArrowMarker(int x, int y, int state) {
  this.tick = constants[0];
  this.x = x;
  this.y = y;
  this.state = state;
 }

 private static boolean isZero(int i) {
  return i == 0;
 }
}
