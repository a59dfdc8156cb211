/**
 * Decides on each apply call whether to update enablement from Config, report and draw status, or
 * re-initialise with its cell and start time. The shared CellTable state decides which happens.
 * The static sizes table is built before strings, because strings takes its length and its index
 * from it. getLabel returns the one stored string.
 */
public class StringResolver extends TaskBase {

  private int index;
  private static int[] sizes;

  private static String[] strings;

  @Override
  public void apply() {
    // If setEnabled returns true, enablement becomes sizes[0] != 0, which is true because sizes[0]
    // is 1, and nothing else runs.
    if (isNonZero(setEnabled(Config.isEnabled()) ? 1 : 0)) {
      super.setEnabled(sizes[0] != 0);
      return;
    }
    // Reporting needs the current cell to equal this task's cell, and also either inCell set at
    // construction or CellTable's start time equal to this task's.
    if (isEqual(CellTable.currentCell, super.cell)
            && (!isZero(inCell ? 1 : 0) ||
                !notEquals(CellTable.startTime, startTime))) {
      int status = super.reportStatus(sizes[0] != 0, Config.doneStatus, Config.pendingStatus);
      super.assignWorker(index, status);
      // sizes[1] supplies -1 as the first drawAt argument.
      super.drawAt(sizes[1], status);
      return;
    }
    super.init(super.cell, startTime);
  }

  private static void initStrings() {
    strings = new String[sizes[0]];
    strings[sizes[2]] = StringCipher.toText(new byte[] {});
  }

  // the size table must be filled before the strings that depend on it
  static {
    initSizes();
    initStrings();
  }

  private static boolean notEquals(int a, int b) {
    return a != b;
  }

  private static boolean isZero(int a) {
    return a == 0;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isNonZero(int a) {
    return a != 0;
  }

  public StringResolver(int index_, int cell_, int startTime_) {
    super.reset();
    this.index = index_;
    super.cell = cell_;
    this.startTime = startTime_;
    // inCell is captured once here and is not refreshed later.
    this.inCell = CellTable.isCurrentCell(cell_);
  }

  /**
   * @return a label
   */
  @Override
  public String getLabel() {
    return strings[sizes[2]];
  }

  private static void initSizes() {
    sizes = new int[4];
    sizes[0] = 1;
    sizes[1] = -1;
    sizes[2] = StringCipher.toText(new byte[] {}).length() & (StringCipher.toText(new byte[] {}).length() ^ -StringCipher.toText(new byte[] {}).length());
    sizes[3] = StringCipher.toText(new byte[] {}).length();
  }
}
