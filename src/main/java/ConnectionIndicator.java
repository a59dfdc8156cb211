/** The connection state shown to the player; updated whenever the session starts or closes. */
final class ConnectionIndicator {
    private static final ConnectionIndicator instance = new ConnectionIndicator();

    static ConnectionIndicator getInstance() {
        return instance;
    }

    void update() {
    }
}
