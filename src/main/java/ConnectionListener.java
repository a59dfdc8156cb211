import java.io.IOException;

/** Receives what the server sends: each frame, and the loss of the connection. */
public interface ConnectionListener {
    void handle(ByteStreamHolder frame) throws IOException;

    void onConnectionLost();
}
