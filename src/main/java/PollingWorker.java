/**
 * The session's connecting worker: ConnectionManager.start() runs it, again to reconnect, and interrupts the
 * one before. It opens the session to the server address setting; a session opened outside the game screen
 * hands its frames to a game session's frame handler, which stores what the server sends.
 */
final class PollingWorker implements Runnable {
    private final ConnectionManager manager;

    PollingWorker(ConnectionManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.connect(manager.listener != null ? manager.listener : new GameSession());
    }
}
