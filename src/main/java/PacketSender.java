import java.io.DataOutputStream;
import java.io.IOException;

/** Puts the program's requests on the network queue, each a tagged frame written with DataOutputStream. */
final class PacketSender {
    private static PacketSender instance;

    static PacketSender getInstance() {
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    // Registration form: its seven texts
    void sendRegistration(String a, String b, String c, String d, String e, String f, String g) {
        ByteStreamHolder message = new ByteStreamHolder((byte) 4);
        DataOutputStream out = message.getDataOut();
        try {
            out.writeUTF(a);
            out.writeUTF(b);
            out.writeUTF(c);
            out.writeUTF(d);
            out.writeUTF(e);
            out.writeUTF(f);
            out.writeUTF(g);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ConnectionManager.getInstance().enqueue(message);
    }

    // Asks for image id
    void requestImage(short id) {
        request((byte) 3, id);
    }

    // Asks for the data (or the image) of an animation id; the type byte is the frame's tag
    void request(byte type, short id) {
        ByteStreamHolder message = new ByteStreamHolder(type);
        try {
            message.getDataOut().writeShort(id);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ConnectionManager.getInstance().enqueue(message);
    }

    // Interacts with the world object of definition id
    void interact(int id) {
        request((byte) 5, (short) id);
    }

    void sendByte(byte value, int index, int type, int offset) {
        ByteStreamHolder message = new ByteStreamHolder((byte) 6);
        DataOutputStream out = message.getDataOut();
        try {
            out.writeByte(value);
            out.writeInt(index);
            out.writeInt(type);
            out.writeInt(offset);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ConnectionManager.getInstance().enqueue(message);
    }
}
