public final class CellTable {
    public static int grid;
    public static int startTime;

    public static boolean refreshItem(int cell) {
        return cell == grid;
    }
}
