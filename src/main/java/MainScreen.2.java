final public class MainScreen extends GameScreen
implements TaskListener {
  private SpriteItem currentLayer;
  private static StringTable stringTable;
  private SpriteItem canvas;
  private static int count;
  private static int[][] frames2;
  private static int argOffsets;
  private static int[] commandHandler;
  private static int cursor;
  private static int[] codeTable;
  private static int[] frameCount;
  private static String[] bannerText;

  public MainScreen() {
    if (checkSize(DataPackMidlet.width,
        codeTable[14])) {
      Layout.setSize(codeTable[14], codeTable[15]);
      Layout.left = (DataPackMidlet.width - codeTable[14])
          / codeTable[0];
      Layout.top = codeTable[1];
      TextCodec.decode(new byte[0])
          .length();
      if (TextCodec.decode(new byte[]{}).length() == (3 ^ 7)) {
        throw null;
      }
    } else {
      Layout.setSize(codeTable[16],
          codeTable[17]);
      Layout.left = (DataPackMidlet.width - codeTable[16])
          / codeTable[0];
      Layout.top = (DataPackMidlet.height - codeTable[18])
          / codeTable[0];
    }
    argOffsets = codeTable[4];
    (stringTable = new StringTable()).text = Constants.title;
    stringTable.width = codeTable[19];
    stringTable.x = Layout.left
      + codeTable[20];
    // center the table horizontally within the layout
    stringTable.x = Layout.left
        + Layout.width
        / codeTable[0]
        - stringTable.width
        / codeTable[0];
    stringTable.y = Layout.top
        + codeTable[21];
    if (checkSize(DataPackMidlet.width,
        codeTable[14])) {
      stringTable.width = codeTable[22];
    }
    stringTable.style = codeTable[5];
    stringTable.enabled = codeTable[4] != 0;
    stringTable.select(codeTable[1]);
    argOffsets = codeTable[4];
    count = codeTable[1];
    headerItem = new SpriteItem(Constants.headerLabel,
        this,
        codeTable[23], null);
    footerItem = new SpriteItem(Constants.footerLabel,
        this,
        codeTable[24], null);
    currentLayer = new SpriteItem(bannerText[codeTable[1]],
        this,
        codeTable[25],
        null,
        Layout.left
        + Layout.width
        / codeTable[0] - GameScreen.itemWidth
        / codeTable[0],
        Layout.top
        + codeTable[26]
        + codeTable[27]);
    canvas = new SpriteItem(bannerText[codeTable[4]],
        this,
        codeTable[28],
        null,
        Layout.left
        + Layout.width
        / codeTable[0] - GameScreen.itemWidth
        / codeTable[0],
        Layout.top
        + codeTable[26]
        + codeTable[26]);
    selectedEntry = stringTable.selected;
  }
}
