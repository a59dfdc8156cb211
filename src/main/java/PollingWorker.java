/** The session's background worker: ConnectionManager.start() runs it and interrupts the one before. */
final class PollingWorker implements Runnable {
    PollingWorker(ConnectionManager manager) {
    }

    public void run() {
    }
}
