/*
 * Stand-in for the game server (not the real server): a small TCP listener on this machine for trying the
 * program's network session. It reads the client's frames [tag][u16 length][payload] (the first is the
 * handshake E5 00 00), prints each as tag, length and payload bytes, and answers in the server->client
 * form: every frame is echoed back unchanged, but an image request (tag 3, or tag 0 for an animation's image,
 * payload [short id]) gets a blank 16x16 PNG and an animation request (tag 1) a blank animation (one 16x16
 * module, one frame, a one-step sequence), each as [short id][int length][bytes] in the long form
 * [E0][tag][u32 length][payload]. It sends no
 * key frame, so nothing is encrypted. One client at a time; stop it with Ctrl-C.
 * Run: java stubs/ServerStub.java [port]   (default 7070)
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.imageio.ImageIO;

public class ServerStub {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7070;
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("stand-in server listening on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket client = server.accept()) {
                    System.out.println("client connected " + client.getRemoteSocketAddress());
                    serve(new DataInputStream(client.getInputStream()), new DataOutputStream(client.getOutputStream()));
                } catch (IOException e) {
                    System.out.println("client error: " + e);
                }
                System.out.println("client closed");
            }
        }
    }

    static void serve(DataInputStream in, DataOutputStream out) throws IOException {
        while (true) {
            int tag = in.read();
            if (tag < 0) {
                return;
            }
            int length = in.readUnsignedShort();
            byte[] payload = new byte[length];
            in.readFully(payload);
            StringBuilder hex = new StringBuilder();
            for (byte b : payload) {
                hex.append(String.format(" %02X", b));
            }
            System.out.printf("frame tag=%d (0x%02X) length=%d payload:%s%s%n", (byte) tag, tag, length, hex,
                    tag == 0xE5 && length == 0 ? "  <- handshake" : "");
            if (tag == 0xE5) {
                continue;
            }
            if ((tag == 3 || tag == 0 || tag == 1) && length >= 2) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (tag == 1) {
                    // modules: 1 x [byte][x][y][w][h]; frames: 1 x [parts 1][short x][short y][module 0]; sequence: [0]
                    new DataOutputStream(body).write(new byte[] {1, 0, 0, 0, 16, 16, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0});
                } else {
                    ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", body);
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(reply);
                data.write(payload, 0, 2);
                data.writeInt(body.size());
                body.writeTo(data);
                out.writeByte(0xE0);
                out.writeByte(tag);
                out.writeInt(reply.size());
                reply.writeTo(out);
                System.out.println("  sent " + (tag == 1 ? "animation" : "image") + " reply, long form, length " + reply.size());
            } else {
                out.writeByte(tag);
                out.writeShort(length);
                out.write(payload);
                System.out.println("  echoed");
            }
            out.flush();
        }
    }
}
