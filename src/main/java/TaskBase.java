/**
 * Base of a schedulable task. reset() restores the defaults: enabled, status 0 and worker -1.
 * init() stores the cell and start time and asks CellTable.isCurrentCell whether that cell is
 * current. Each subclass supplies apply() and getLabel().
 */
public abstract class TaskBase {
    public int cell;
    public int startTime;
    public boolean inCell;
    public boolean enabled;
    public int status;
    public int worker;

    public void reset() {
        cell = 0;
        startTime = 0;
        inCell = false;
        enabled = true;
        status = 0;
        worker = -1;
    }

    public boolean setEnabled(boolean on) {
        enabled = on;
        return on;
    }

    public int reportStatus(boolean done, int count, int value) {
        // Done stores count, otherwise value: reportStatus(true, 5, 2) leaves status 5 and returns
        // it.
        status = done ? count : value;
        return status;
    }

    public void assignWorker(int index, int status) {
        worker = index;
        this.status = status;
    }

    public void drawAt(int x, int status) {
    }

    public void init(int cell, int startTime) {
        this.cell = cell;
        this.startTime = startTime;
        inCell = CellTable.isCurrentCell(cell);
    }

    public abstract void apply();

    public abstract String getLabel();
}
