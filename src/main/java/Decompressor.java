/*
 * Reads framed messages from the shared ConnectionManager's input stream until its running flag
 * clears. Each frame is a tag byte, then either a two-byte length or, after the escape tag -32,
 * the real tag and a four-byte length, then the payload. When the manager is encrypted, every
 * header and payload byte goes through ConnectionManager.decodeByte. Frames tagged -27 install a
 * new key and switch decoding on; all other frames go to the manager's listener. When the loop
 * ends, an active manager notifies or expires its listener and is shut down if still open.
 */
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

final class Decompressor implements Runnable
{
    public final void run()
    {
        try {
            // The running flag is checked only between frames, so clearing it cannot interrupt a
            // read that is blocked inside a frame.
            while (isNonZero(manager.running ? 1 : 0)) {
                byte tagByte = manager.input.readByte();
                if (isNonZero(manager.encrypted ? 1 : 0)) {
                    tagByte = ConnectionManager.decodeByte(manager, tagByte);
                }
                // A tag of -32 is followed by the real tag and a four-byte length
                boolean extendedSize = intsEqual(tagByte,
                                                 -32);
                int size;
                if (extendedSize) {
                    tagByte = manager.input.readByte();
                    if (isNonZero(manager.encrypted ? 1 : 0)) {
                        tagByte = ConnectionManager.decodeByte(manager,
                                                               tagByte);
                    }
                    // Each length byte is read and, when encrypted, decoded before the next one is
                    // read, so decoding follows stream order.
                    byte a = manager.encrypted ? ConnectionManager.decodeByte(manager,
                                                          manager.input.readByte()) : manager.input.readByte();
                    byte b = manager.encrypted ? ConnectionManager.decodeByte(manager,
                                                          manager.input.readByte()) : manager.input.readByte();
                    byte c = manager.encrypted ? ConnectionManager.decodeByte(manager,
                                                          manager.input.readByte()) : manager.input.readByte();
                    byte d = manager.encrypted ? ConnectionManager.decodeByte(manager,
                                                          manager.input.readByte()) : manager.input.readByte();
                    // The four bytes form a big-endian int; for example 00 01 00 10 gives 65552.
                    size = ((a & 0xff) << 24) | ((b & 0xff) << 16) | ((c & 0xff) << 8) | (d & 0xff);
                } else {
                    if (isNonZero(manager.encrypted ? 1 : 0)) {
                        byte b1 = manager.input.readByte();
                        byte b2 = manager.input.readByte();
                        // Java evaluates the left operand first, so b1 is decoded before b2,
                        // keeping the same order in which they were read.
                        size = (ConnectionManager.decodeByte(manager, b1) & 0xff) << 8 | ConnectionManager.decodeByte(manager, b2) & 0xff;
                    } else {
                        size = manager.input.readUnsignedShort();
                    }
                }
                if (isLessThan(size, constants[5])) {
                    throw new IOException("Invalid frame length: " + size);
                }
                // The buffer grows as bytes arrive, up to the announced size
                byte payload[] = new byte[Math.min(size, 8192)];
                int read = constants[5],
                    off = constants[5];
                // The loop stops when the stream reports end (-1) or when off reaches the
                // announced size.
                while (isNotEqual(read, -1)
                       && !isAtLeast(off, size)) {
                    if (isAtLeast(off, payload.length)) {
                        payload = Arrays.copyOf(payload,
                                                (int) Math.min((long) size,
                                                               (long) payload.length * 2));
                    }
                    if (isPositive(read = manager.input.read(payload, off,
                                                        payload.length - off))) {
                        off += read;
                        manager.bytesReceived += (read + constants[6]);
                        int total = ConnectionManager.getInstance().bytesReceived + ConnectionManager.getInstance().bytesSent;
                        // The text shows whole kilobytes and one tenth digit of the combined sent
                        // and received totals; for 2600 bytes, 2600/1024 = 2 and 552/102 = 5.
                        manager.trafficText = String.valueOf(new StringBuilder(String.valueOf(total / 1024)).append(strings[constants[5]]).append(total % 1024 / 102).append(strings[constants[9]]));
                    }
                }
                // A stream that ends early leaves off below size; the EOFException is caught by
                // the outer handler, which ends the loop.
                if (isLessThan(off, size)) {
                    throw new EOFException();
                }
                // The payload is decoded only after it has been read in full, and at that point
                // the buffer length equals size.
                if (isNonZero(manager.encrypted ? 1 : 0)) {
                    for (int i = constants[5];!isAtLeast(i,
                                                         payload.length);++i) {
                        payload[i] = ConnectionManager.decodeByte(manager,
                                                                  payload[i]);
                    }
                }
                ByteStreamHolder frame = new ByteStreamHolder(tagByte,
                                                               payload);
                // A failure inside one frame's handling is printed and skipped, so the loop keeps
                // reading the next frame.
                try {
                    if (intsEqual(frame.tagByte,
                                  -27)) {
                        readKey(frame);
                    } else {
                        manager.listener.handle(frame);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Exception ignored) {
            // a failed read ends the loop; cleanup follows below
        }
        // This cleanup runs however the loop ended, whether running was cleared or a read threw.
        if (isNonZero(manager.active ? 1 : 0)) {
            if (isNotNull(manager.listener)) {
                // compareLong returns 1 only when the elapsed time is strictly greater than 500
                // ms; for example, 800 ms calls limit.isExpired, and 300 ms calls
                // onConnectionLost.
                if (isPositive(compareLong(System.currentTimeMillis() - manager.timestamp,
                                           500L))) {
                    ConnectionManager.limit.isExpired();
                } else {
                    manager.listener.onConnectionLost();
                }
            }
            if (isNonZero(manager.open ? 1 : 0)) {
                ConnectionManager.shutdown(manager);
            }
        }
    }

    // Reads the key bytes from the frame and chains them with XOR, then turns on decoding
    private void readKey(ByteStreamHolder frame) throws IOException
    {
        // The length is a signed byte, so a value with the high bit set is negative and makes the
        // array allocation throw; run catches and prints that exception.
        byte len = frame.getDataIn().readByte();
        manager.key = new byte[len];
        for (int i = constants[5];!isAtLeast(i, len);i++) {
            manager.key[i] = frame.getDataIn().readByte();
        }
        // Each byte is XORed with the already-chained byte before it; for example, key [1, 2, 3]
        // becomes [1, 3, 0].
        for (int j = constants[5];!isAtLeast(j,
                                             manager.key.length
                                                     - 1);++j) {
            manager.key[j + 1] ^= manager.key[j];
        }
        // Setting the flag here makes run decode every byte of all later frames, starting with the
        // next tag byte.
        manager.encrypted = true;
    }

    /**
     * Shared connection state: stream, flags, key, counters and listener are read and written
     * through this reference.
     */
    private ConnectionManager manager;
    private static String strings[];
    private static int constants[];

    Decompressor(ConnectionManager connectionManager)
    {
        manager = connectionManager;
    }

    static {
        // initConstants must run first, because initStrings uses entries of constants as array
        // indexes.
        initConstants();
        initStrings();
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isAtLeast(int i,
                                     int i0) {
        return i >= i0;
    }

    private static boolean isLessThan(int i,
                                      int i0) {
        return i < i0;
    }

    private static void initStrings() {
        strings = new String[2];
        strings[constants[5]] = StringCipher.toText(new byte[] {});
        strings[constants[9]] = StringCipher.toText(new byte[] {});
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = -(0x18 ^ 0x75 ^ 0x31 ^ 0x7c);
        constants[1] = 0xff;
        constants[2] = 24;
        constants[3] = 16;
        constants[4] = 8;
        constants[5] = (0x55 ^ 0x1b) & ~(0x3b ^ 0x75);
        constants[6] = 0xe2 ^ 0xad ^ 6 ^ 0x4c;
        constants[7] = 1024;
        constants[8] = 102;
        constants[9] = StringCipher.toText(new byte[] {}).length();
        constants[10] = -StringCipher.toText(new byte[] {}).length();
        constants[11] = -(0x1c ^ 7);
        constants[12] = StringCipher.toText(new byte[] {}).length();
    }

    private static boolean intsEqual(int i,
                                     int i0) {
        return i == i0;
    }

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotEqual(int i,
                                      int i0) {
        return i != i0;
    }

    private static int compareLong(long l,
                                   long l0) {
        // Returns -1, 0 or 1 for less, equal or greater, the same ordering as Long.compare.
        return l < l0 ? -1 : l == l0 ? 0 : 1;
    }
}
