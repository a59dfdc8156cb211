import java.io.DataOutputStream;
import java.io.IOException;

/** Sends the avatar made on the avatar screen: its name and two choices as bytes. */
final class Messenger {
    private static Messenger instance;

    static Messenger getInstance() {
        if (instance == null) {
            instance = new Messenger();
        }
        return instance;
    }

    void sendStringWithBytes(String name, int choice, int set) {
        ByteStreamHolder message = new ByteStreamHolder((byte) 2);
        DataOutputStream out = message.getDataOut();
        try {
            out.writeUTF(name);
            out.writeByte(choice);
            out.writeByte(set);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ConnectionManager.getInstance().enqueue(message);
    }
}
