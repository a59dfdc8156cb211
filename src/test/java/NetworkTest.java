import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.jar.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The network session against a server socket on this machine, and the framing rules. */
public class NetworkTest {
    private final ConnectionManager cm = ConnectionManager.getInstance();
    private final Vector<ByteStreamHolder> frames = new Vector<ByteStreamHolder>();
    private volatile boolean lost;
    private ServerSocket server;
    private Socket client;
    private DataInputStream in;
    private DataOutputStream out;

    @Before
    public void listen() throws Exception {
        // messages the other tests queued while no session was open
        ConnectionManager.getMessageQueue(cm).removeAllElements();
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(5000);
    }

    /** Connects the client to the test server and accepts it there. */
    private void connect() throws Exception {
        cm.setListener(new ConnectionListener() {
            public void handle(ByteStreamHolder frame) {
                frames.addElement(frame);
            }

            public void onConnectionLost() {
                lost = true;
            }
        });
        cm.connect("socket://localhost:", server.getLocalPort());
        client = server.accept();
        client.setSoTimeout(5000);
        in = new DataInputStream(client.getInputStream());
        out = new DataOutputStream(client.getOutputStream());
    }

    @After
    public void close() throws Exception {
        Thread reader = cm.reader;
        cm.close();
        if (reader != null) {
            reader.join(2000);
        }
        if (client != null) {
            client.close();
        }
        server.close();
        Thread.sleep(100);
    }

    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 250 && frames.size() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, frames.size());
    }

    private void readHandshake() throws Exception {
        assertEquals(0xE5, in.read());
        assertEquals(0, in.readUnsignedShort());
    }

    @Test
    public void sessionSendsInOrderReceivesFramesAndCloses() throws Exception {
        PacketSender.getInstance().sendRegistration("n", "p", "m", "a", "b", "c", "d");
        connect();
        Messenger.getInstance().sendStringWithBytes("Avatar", 3, 17);

        // the handshake goes first, then the queued messages in the order they were queued
        readHandshake();
        assertEquals(4, in.read());
        assertEquals(21, in.readUnsignedShort());
        String[] texts = {"n", "p", "m", "a", "b", "c", "d"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], in.readUTF());
        }
        assertEquals(2, in.read());
        assertEquals(10, in.readUnsignedShort());
        assertEquals("Avatar", in.readUTF());
        assertEquals(3, in.readByte());
        assertEquals(17, in.readByte());

        // a short frame, then a long one in the E0 form (no key yet) larger than the reader's first buffer
        out.writeByte(9);
        out.writeShort(4);
        out.writeUTF("hi");
        byte[] big = new byte[70000];
        for (int i = 0; i < big.length; i++) {
            big[i] = (byte) i;
        }
        out.writeByte(0xE0);
        out.writeByte(10);
        out.writeInt(big.length);
        out.write(big);
        out.flush();
        waitFor(2);
        assertEquals(9, frames.elementAt(0).tagByte);
        assertEquals("hi", frames.elementAt(0).getDataIn().readUTF());
        ByteStreamHolder longFrame = frames.elementAt(1);
        assertEquals(10, longFrame.tagByte);
        byte[] got = new byte[big.length];
        longFrame.getDataIn().readFully(got);
        assertArrayEquals(big, got);
        assertEquals(-1, longFrame.getDataIn().read());

        // closing the session closes the socket
        cm.close();
        assertEquals(-1, in.read());
        assertFalse(cm.isOpen());
    }

    /** The avatar's fire key opens the session to the server address setting, which gets the queued avatar; fire again closes it. */
    @Test
    public void avatarFireConnectsToTheServerAddressAndClosesIt() throws Exception {
        Emulator.start();
        Field jad = org.microemu.app.Common.class.getDeclaredField("jad");
        jad.setAccessible(true);
        ((Manifest) jad.get(org.microemu.MIDletBridge.getMicroEmulator())).getMainAttributes()
                .putValue("Server-Address", "socket://localhost:" + server.getLocalPort());
        Messenger.getInstance().sendStringWithBytes("Kai", 1, 24);
        MainScreen.getInstance().handle(8001, null);
        client = server.accept();
        in = new DataInputStream(client.getInputStream());
        readHandshake();
        assertEquals(2, in.read());
        assertEquals(7, in.readUnsignedShort());
        assertEquals("Kai", in.readUTF());
        assertEquals(1, in.read());
        assertEquals(24, in.read());
        MainScreen.getInstance().handle(8001, null);
        assertEquals(-1, in.read());
        assertFalse(cm.started);
    }

    @Test
    public void keyFrameTurnsOnTheKeyStreamBothWays() throws Exception {
        connect();
        readHandshake();
        // key frame [n][n bytes]; the client chains it: key[j+1] ^= key[j]
        out.write(new byte[] {(byte) 0xE5, 0, 5, 4, 1, 2, 4, 8});
        out.flush();
        for (int i = 0; i < 250 && !cm.encrypted; i++) {
            Thread.sleep(20);
        }
        assertTrue(cm.encrypted);
        int[] key = {1, 3, 7, 15};

        ByteStreamHolder first = new ByteStreamHolder((byte) 1);
        first.getDataOut().write(new byte[] {0x10, 0x20});
        cm.enqueue(first);
        ByteStreamHolder plainLength = new ByteStreamHolder((byte) -31);
        plainLength.getDataOut().write(0x30);
        cm.enqueue(plainLength);

        // every byte goes out XORed with the next key byte, except the length of a tag -31 frame
        byte[] wire = new byte[9];
        in.readFully(wire);
        int[] plain = {1, 0, 2, 0x10, 0x20, 0xE1, 0, 1, 0x30};
        boolean[] keyed = {true, true, true, true, true, true, false, false, true};
        int k = 0;
        for (int i = 0; i < plain.length; i++) {
            int expected = keyed[i] ? plain[i] ^ key[k++ % key.length] : plain[i];
            assertEquals("byte " + i, expected, wire[i] & 0xFF);
        }

        // a frame from the server is decoded with the receive cursor, which starts at the key's start
        int[] frame = {7, 0, 2, 0x41, 0x42};
        for (int i = 0; i < frame.length; i++) {
            out.writeByte(frame[i] ^ key[i % key.length]);
        }
        out.flush();
        waitFor(1);
        assertEquals(7, frames.elementAt(0).tagByte);
        assertEquals(0x41, frames.elementAt(0).getDataIn().readByte());
        assertEquals(0x42, frames.elementAt(0).getDataIn().readByte());
    }

    @Test
    public void negativeLongLengthEndsTheSession() throws Exception {
        connect();
        readHandshake();
        // the session counts as open once the handshake has gone out
        for (int i = 0; i < 250 && !cm.isOpen(); i++) {
            Thread.sleep(20);
        }
        out.write(new byte[] {(byte) 0xE0, 9, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xF0});
        out.flush();
        assertEquals(-1, in.read());
        assertTrue(lost);
        assertFalse(cm.isOpen());
        assertEquals(0, frames.size());
    }
}
