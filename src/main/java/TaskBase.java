public abstract class TaskBase {
    public int text;
    public int startTime;
    public boolean flag;
    public boolean enabled;
    public int status;
    public int worker;

    public void reset() {
        text = 0;
        startTime = 0;
        flag = false;
        enabled = true;
        status = 0;
        worker = -1;
    }

    public boolean setEnabled(boolean on) {
        enabled = on;
        return on;
    }

    public int reportStatus(boolean done, int count, int value) {
        status = done ? count : value;
        return status;
    }

    public void startWorker2(int index, int status) {
        worker = index;
        this.status = status;
    }

    public void drawAt(int x, int status) {
    }

    public void init(int text, int startTime) {
        this.text = text;
        this.startTime = startTime;
        flag = CellTable.isCurrentCell(text);
    }

    public abstract void apply();

    public abstract String getLabel();
}
