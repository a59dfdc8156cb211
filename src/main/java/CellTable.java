/**
 * Shared static current cell and start time; isCurrentCell tests equality.
 */
public final class CellTable {
    public static int currentCell;
    public static int startTime;

    public static boolean isCurrentCell(int cell) {
        return cell == currentCell;
    }
}
