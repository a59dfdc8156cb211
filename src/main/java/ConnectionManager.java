/*
 * Keeps one shared connection to a server and writes framed messages to its socket, masking them
 * with a repeating XOR key when the link is encrypted. The connect methods build a URL and start a
 * ChatClient thread, start launches a PollingWorker thread, and the static accessors let such
 * helpers set the output stream and message queue or call sendMessage and closeStreams. Outgoing
 * and incoming key positions advance separately, and closeStreams clears the key, both positions
 * and the session flags so the next session starts fresh.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class ConnectionManager {
  /**
   * Built once in the static block and returned by getInstance.
   */
  protected static ConnectionManager instance;
  public boolean open;
  /**
   * The constructor leaves this null; no queue exists until setMessageQueue assigns one.
   */
  private NamedVector messageQueue;

  private final QueueDrainer drainer;

  public boolean connected = false;
  public boolean running;
  public boolean started;
  boolean encrypted;
  public static boolean debug;
  static boolean active;
  static ThrottleState limit = new ThrottleState();
  public String trafficText;
  public SocketConnection connection;
  private DataOutputStream output;
  public DataInputStream input;
  public Thread connectThread;
  private Thread startThread;
  public Thread reader;
  public String host;
  public int bytesReceived;
  public int bytesSent;
  long timestamp;
  public byte[] key;
  /**
   * Next key positions for incoming and outgoing bytes; each wraps to zero at the key length and
   * closeStreams resets both to zero.
   */
  private byte readKeyIndex;
  private byte writeKeyIndex;

  // Index 0 is not used
  private static int[] constants;
  private static String[] strings;

  static {
    // Order matters: initStrings indexes its array through constants, and the constructor reads
    // strings[0], so both tables must be filled before the instance is built.
    initConstants();
    initStrings();
    instance = new ConnectionManager();
  }

  public ConnectionManager() {
    this.drainer = new QueueDrainer(this);

    this.key = null;

    this.host = strings[0];
  }

  private static void initConstants() {
    constants = new int[4];
    constants[1] = 1;
    constants[2] = 2;
    constants[3] = 3;
  }

  private static void initStrings() {
    strings = new String[4];
    strings[0] = StringCipher.toText(new byte[0]);
    strings[constants[1]] = StringCipher.toText(new byte[]{});
    strings[constants[2]] = StringCipher.toText(new byte[]{});
    strings[constants[3]] = StringCipher.toText(new byte[]{});
  }

  public final void setListener(ConnectionListener listener) {
    this.listener = listener;
  }

  public ConnectionListener listener;

  public final void enqueue(ByteStreamHolder message) {
    // Only appends to the queue reached through the drainer's owner; nothing is sent here.
    this.drainer.owner.messageQueue.addElement(message);
  }

  /**
   * Writes one frame (a tag byte, a two-byte length, then the payload) and flushes. Synchronized
   * so frames from different threads cannot interleave and the write key position advances in a
   * single order.
   */
  private synchronized void sendMessage(ByteStreamHolder message) {
    byte[] payload = message.toByteArray();
    try {
      if (this.encrypted) {
        this.output.writeByte(encodeByte(message.tagByte));
      } else {
        this.output.writeByte(message.tagByte);
      }
      new StringBuffer(strings[constants[3]]).append(message.tagByte).toString();

      // A null payload still gets a zero length, so the reader sees an empty frame.
      if (payload == null) {
        this.output.writeShort(0);
        this.bytesSent += 5;
      } else {
        int len = payload.length;
        // For tag -31 the length stays unmasked even on an encrypted link, while the tag and
        // payload are still masked.
        if ((message.tagByte != -31) && (this.encrypted)) {
          this.output.writeByte(encodeByte((byte)(len >> 8)));
          this.output.writeByte(encodeByte((byte)len));
        } else
          this.output.writeShort(len);
        // The payload array is masked in place, using one key byte per payload byte after those
        // used for the tag and length.
        if (this.encrypted) {
          int i = 0;
          while (i < payload.length) {
            payload[i] = encodeByte(payload[i]);
            i++;
          }
        }
        this.output.write(payload);
        this.bytesSent += 5 + payload.length;
      }
      this.output.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final boolean isOpen() {
    return this.open;
  }

  // XORs the byte with the next byte of the key for outgoing data
  private byte encodeByte(byte value) {
    byte index = this.writeKeyIndex;
    this.writeKeyIndex = (byte)(index + 1);
    // & binds tighter than ^, so this is key ^ (value & 0xFF), cut back to a byte. With a 4-byte
    // key, the position after index 3 becomes 4 and the modulo wraps it to 0.
    byte encoded = (byte)(this.key[index] ^ value & 0xFF);
    if (this.writeKeyIndex >= this.key.length) {
      this.writeKeyIndex = (byte)(this.writeKeyIndex % this.key.length);
    }
    return encoded;
  }

  /**
   * Mirror of encodeByte for incoming bytes. It uses readKeyIndex, so reading and writing keep
   * separate positions, and it needs key to be set.
   */
  static byte decodeByte(ConnectionManager manager, byte encoded) {
    byte index = manager.readKeyIndex;
    manager.readKeyIndex = (byte)(index + 1);
    byte decoded = (byte)(manager.key[index] ^ encoded & 0xFF);
    if (manager.readKeyIndex >= manager.key.length) {
      manager.readKeyIndex = (byte)(manager.readKeyIndex % manager.key.length);
    }
    return decoded;
  }

  public void start() {
    // Repeated calls do nothing until closeStreams clears started.
    if (this.started) {
      return;
    }
    ConnectionIndicator.getInstance().update();
    SessionCache.reset();
    MessageStore.clear();
    MessageStore.reset();
    // constants[1] is 1, so this sets started to true.
    this.started = constants[1] != 0;

    // Any earlier polling thread is interrupted before a new PollingWorker thread replaces it.
    if (this.startThread != null) {
      this.startThread.interrupt();
      System.gc();
    }
    this.startThread = new Thread(new PollingWorker(this));
    this.startThread.start();
  }

  private void closeStreams() {
    ConnectionIndicator.getInstance().update();
    this.key = null;
    this.readKeyIndex = 0;
    this.writeKeyIndex = 0;
    this.started = false;
    try {
      this.open = false;
      this.running = false;
      // The connection, output and input close in that order, and an exception from any close
      // skips the later ones and leaves them non-null.
      if (this.connection != null) {
        this.connection.close();
        this.connection = null;
      }
      if (this.output != null) {
        this.output.close();
        this.output = null;
      }
      if (this.input != null) {
        this.input.close();
        this.input = null;
      }
      this.reader = null;

      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void connect(String host, int port) {
    // Does nothing while ConfigFileWriter.enabled is false.
    if (!ConfigFileWriter.enabled) {
      return;
    }
    String url = new StringBuilder(strings[constants[1]]).append(host).append(strings[constants[2]]).append(port).toString();
    // A new ChatClient thread starts only when neither open nor running is set, with encryption
    // switched off for the attempt. Otherwise the call is ignored.
    if (!this.open && !this.running) {
      this.encrypted = false;
      this.connection = null;

      this.connectThread = new Thread(new ChatClient(this, url));
      this.connectThread.start();
    }
  }

  // The server address is a setting: the MIDlet's property Server-Address, the socket URL with the port
  public final void connect(ConnectionListener listener) {
    setListener(listener);
    String address = DataPackMidlet.midlet.getAppProperty("Server-Address");
    if (address != null) {
      // Splits at the last colon: "a:80" gives portStart 2, host "a:" and port 80. With no colon,
      // portStart is 0 and the whole value is parsed as the port, so a non-numeric value throws
      // NumberFormatException.
      int portStart = address.lastIndexOf(':') + 1;
      connect(address.substring(0, portStart), Integer.parseInt(address.substring(portStart).trim()));
    }
  }

  /**
   * Unlike disconnect, this also clears MessageStore before closing the streams.
   */
  public void close() {
    ConnectionIndicator.getInstance().update();
    MessageStore.clear();
    closeStreams();
  }

  public final void disconnect() {
    closeStreams();
  }

  /**
   * These static accessors give other classes in the package access to a given manager's private
   * fields and methods.
   */
  static void setOutput(ConnectionManager manager, DataOutputStream output) {
    manager.output = output;
  }

  static NamedVector getMessageQueue(ConnectionManager manager) {
    return manager.messageQueue;
  }

  static void setMessageQueue(ConnectionManager manager, NamedVector messageQueue) {
    manager.messageQueue = messageQueue;
  }

  static void shutdown(ConnectionManager manager) {
    manager.closeStreams();
  }

  static void dispatch(ConnectionManager manager, ByteStreamHolder message) {
    manager.sendMessage(message);
  }

  static QueueDrainer getDrainer(ConnectionManager manager) {
    return manager.drainer;
  }

  public static ConnectionManager getInstance() {
    return instance;
  }
}
