/*
 * Opens a socket to the given URL on its own thread and wires the resulting streams into a shared
 * ConnectionManager. It starts a ConnectWatchdog thread, stores the output and input streams on
 * the manager, starts a drainer thread and a Decompressor reader thread, records the start time
 * and dispatches a first one-byte message. If opening fails, it waits half a second and, when the
 * static active flag is clear and a connection object exists, calls start then shutdown on the
 * manager.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ChatClient implements Runnable {

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Order matters: initStringConstants indexes its array with intConstants[0], so it would
        // throw a NullPointerException if the int table were not filled first.
        initIntConstants();
        initStringConstants();
    }

    private ConnectionManager manager;
    private final String url;

    ChatClient(ConnectionManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    private static void initStringConstants() {
        // Only one slot is filled here, at the index held in intConstants[0].
        stringConstants = new String[69];
        stringConstants[intConstants[0]] = StringCipher.toText(new byte[]{});
    }

    @Override
    public final void run() {
        // A static flag shared through ConnectionManager; the failure path reads it again after
        // its wait.
        ConnectionManager.active = intConstants[0] != 0;
        new Thread(new ConnectWatchdog()).start();
        manager.running = true;
        // Priority 1 is Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(1);
        manager.connected = intConstants[1] != 0;

        try {
            // A failure here skips every later assignment, so manager.connection keeps whatever
            // value it held before.
            manager.connection = (SocketConnection) Connector.open(this.url);
            ConnectionManager.setOutput(manager, manager.connection.openDataOutputStream());
            manager.input = manager.connection.openDataInputStream();
            new Thread(ConnectionManager.getDrainer(manager)).start();
            manager.reader = new Thread(new Decompressor(manager));
            manager.reader.start();
            // Connect time in milliseconds since the epoch.
            manager.timestamp = System.currentTimeMillis();
            ConnectionManager.dispatch(manager, new ByteStreamHolder((byte) intConstants[2]));
            manager.open = intConstants[0] != 0;
            System.out.println(stringConstants[intConstants[0]]);
        } catch (Exception connectionFailed) {
            try {
                // Waits 500 ms before deciding whether to clean up.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                // an interrupted wait still falls through to the check below
            }

            // Cleanup runs only when the active flag reads false and a connection object is
            // present.
            if (isZero(ConnectionManager.active ? 1 : 0)) {
                if (isNotNull(manager.connection)) {
                    manager.start();
                    ConnectionManager.shutdown(manager);
                }
            }
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // Each entry is settled once, at class load, from fixed arithmetic and decoded-text
        // lengths.
        intConstants[0] = (0xac ^ 0x8b ^ (0xb ^ 0x68)) & (66 + 12 - 50 + 166 ^ 108 + 100 - 189 + 115 ^ -StringCipher.toText(new byte[]{}).length());
        intConstants[1] = StringCipher.toText(new byte[]{}).length();
        intConstants[2] = -(0xc5 ^ 0xbe ^ (0x2d ^ 0x4d));
        intConstants[3] = StringCipher.toText(new byte[]{}).length();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }
}
