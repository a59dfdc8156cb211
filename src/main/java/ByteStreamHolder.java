/*
 * Tags a byte stream with one byte and holds it in one of two modes. The tag-only constructor
 * opens a DataOutputStream over an in-memory buffer: callers write through getDataOut, then read
 * the bytes back with toByteArray. The tag-and-data constructor wraps the given bytes in a
 * DataInputStream for getDataIn. close shuts whichever streams that mode opened. The static block
 * fills codes before labels because labels is indexed by codes.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteStreamHolder {
    public byte tagByte;
    /**
     * Set only by the tag-only constructor, so toByteArray on a reading instance throws
     * NullPointerException.
     */
    private ByteArrayOutputStream buffer = null;
    private ByteArrayInputStream input;
    private DataInputStream dataIn;
    private DataOutputStream dataOut;

    public ByteStreamHolder() {
        dataOut = null;
        input = null;
        dataIn = null;
    }

    /**
     * The null checks let one close method serve both modes, and any IOException is dropped.
     */
    public final void close() {
        try {
            if (isNotNull(dataIn))
                dataIn.close();
            if (isNotNull(dataOut)) {
                dataOut.close();
            }
        } catch (final IOException ex) {
        }
    }

    private void dumpBytes(int tag, byte[] data) {
        try {
            final ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            final DataInputStream dataStream = new DataInputStream(byteStream);
            System.out.println(labels[codes[0]] + tag);
            // True only for tags -28, -29 or -30; for example, tag -29 prints a label and then the
            // first byte of data.
            if (!intsNotEqual(tag, codes[1]) || !intsNotEqual(tag, codes[2])
                    || intsEqual(tag, codes[3])) {
                System.out.println(labels[codes[4]] + dataStream.readByte());
            }
            byteStream.close();
            dataOut.close();
        } catch (Exception e) {
            return;
        }
        // The decoded values are computed but not used.
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length() < (0x4F & (0x4F
                ^ -StringCipher.toText(new byte[]{}).length()))) {
            return;
        }
    }

    public ByteStreamHolder(byte tag) {
        dataOut = null;
        input = null;
        dataIn = null;
        tagByte = tag;
        buffer = new ByteArrayOutputStream();
        // The DataOutputStream wraps buffer, so buffer must already exist here.
        dataOut = new DataOutputStream(buffer);
    }

    public final byte[] toByteArray() {
        // Returns a copy of everything written through getDataOut so far.
        return buffer.toByteArray();
    }

    public ByteStreamHolder(byte tag, byte[] data) {
        dataOut = null;
        input = null;
        dataIn = null;
        tagByte = tag;
        input = new ByteArrayInputStream(data);
        dataIn = new DataInputStream(input);
    }

    public final DataInputStream getDataIn() {
        return dataIn;
    }

    public final DataOutputStream getDataOut() {
        return dataOut;
    }


    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    private static boolean intsNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean intLess(int a, int b) {
        return a < b;
    }

    private static int[] codes;
    private static String[] labels;

    private static void initLabels() {
        // There are 64 slots because codes[0] is masked with 0x3F, which keeps that index within 0
        // to 63.
        labels = new String[64];
        labels[codes[0]] = StringCipher.toText(new byte[]{});
        labels[codes[4]] = StringCipher.toText(new byte[]{});
    }

    private static void initCodes() {
        codes = new int[6];
        codes[0] = 0x3F & (0x3F ^ -StringCipher.toText(new byte[]{}).length());
        codes[1] = -28;
        codes[2] = -29;
        codes[3] = -30;
        codes[4] = StringCipher.toText(new byte[]{}).length();
        codes[5] = StringCipher.toText(new byte[]{}).length();
    }

    static {
        // Must run first, since initLabels reads codes[0] and codes[4] as indexes.
        initCodes();
        initLabels();
    }
}
