/*
 * Turns encoded strings back into text in two ways: decrypt decodes Base64 and runs a javax.crypto
 * Cipher keyed by a caller-supplied string, while unpack maps pairs of characters through a fixed
 * alphabet into bytes and XORs them with a fixed key. Every constant, text name and array index
 * comes from the shared numbers table, which initNumbers fills before anything else runs. toText
 * turns byte pairs into characters and builds each name the other methods need, including the
 * class's own key and alphabet. Failures inside decrypt leave it unchanged through rethrow.
 */
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
    /**
     * Assigned once in the static block and cycled over byte by byte in unpack.
     */
    private static final String xorKey;
    /**
     * Table of every constant the class uses; it must be filled before the static block builds its
     * first array, because each size, index and value is read from it.
     */
    private static int[] numbers;
    /**
     * Each character's position in this string is the value that one character of unpack's input
     * stands for.
     */
    private static final String alphabet;

    static {
        // Must come first: numbers is still null until this runs, so any earlier read would throw
        // NullPointerException.
        initNumbers();
        // Only some slots are assigned below; any slot left out keeps Java's default zero, and
        // toText still reads it as half of a character pair.
        byte[] keyBytes = new byte[numbers[0]];
        keyBytes[numbers[1]] = (byte) numbers[2];
        keyBytes[numbers[3]] = (byte) numbers[4];
        keyBytes[numbers[5]] = (byte) numbers[6];
        keyBytes[numbers[7]] = (byte) numbers[8];
        keyBytes[numbers[9]] = (byte) numbers[10];
        keyBytes[numbers[11]] = (byte) numbers[12];
        keyBytes[numbers[13]] = (byte) numbers[10];
        keyBytes[numbers[14]] = (byte) numbers[15];
        keyBytes[numbers[16]] = (byte) numbers[17];
        keyBytes[numbers[18]] = (byte) numbers[10];
        keyBytes[numbers[19]] = (byte) numbers[20];
        keyBytes[numbers[21]] = (byte) numbers[4];
        // toText reads the array two bytes at a time, so the array length sets the key length at
        // half the byte count.
        xorKey = toText(keyBytes);
        byte[] alphabetBytes = new byte[numbers[22]];
        alphabetBytes[numbers[1]] = (byte) numbers[23];
        alphabetBytes[numbers[3]] = (byte) numbers[24];
        alphabetBytes[numbers[5]] = (byte) numbers[25];
        alphabetBytes[numbers[7]] = (byte) numbers[26];
        alphabetBytes[numbers[9]] = (byte) numbers[27];
        alphabetBytes[numbers[11]] = (byte) numbers[28];
        alphabetBytes[numbers[13]] = (byte) numbers[29];
        alphabetBytes[numbers[14]] = (byte) numbers[30];
        alphabetBytes[numbers[16]] = (byte) numbers[31];
        alphabetBytes[numbers[18]] = (byte) numbers[32];
        alphabetBytes[numbers[19]] = (byte) numbers[33];
        alphabetBytes[numbers[21]] = (byte) numbers[34];
        alphabetBytes[numbers[35]] = (byte) numbers[36];
        alphabetBytes[numbers[37]] = (byte) numbers[38];
        alphabetBytes[numbers[39]] = (byte) numbers[40];
        alphabetBytes[numbers[41]] = (byte) numbers[42];
        alphabet = toText(alphabetBytes);
    }

    /**
     * Builds the charset and algorithm names at run time, then decrypts in one doFinal call, so
     * the whole ciphertext must be passed at once.
     */
    public static String decrypt(String key, String encoded) {
        try {
            // Input that is not valid Base64 throws IllegalArgumentException here, which the catch
            // below passes on unchanged.
            byte[] encrypted = Base64.getDecoder().decode(encoded);
            byte[] charsetBytes = new byte[numbers[46]];
            charsetBytes[numbers[1]] = (byte) numbers[47];
            charsetBytes[numbers[3]] = (byte) numbers[48];
            charsetBytes[numbers[5]] = (byte) numbers[42];
            charsetBytes[numbers[7]] = (byte) numbers[49];
            charsetBytes[numbers[9]] = (byte) numbers[31];
            // The key's byte length depends on this charset and must suit the cipher's algorithm;
            // otherwise init below throws.
            byte[] keyBytes = key.getBytes(toText(charsetBytes));
            byte[] algorithmBytes = new byte[numbers[50]];
            algorithmBytes[numbers[1]] = (byte) numbers[34];
            algorithmBytes[numbers[3]] = (byte) numbers[12];
            algorithmBytes[numbers[5]] = (byte) numbers[6];
            algorithmBytes[numbers[7]] = (byte) numbers[51];
            algorithmBytes[numbers[9]] = (byte) numbers[52];
            algorithmBytes[numbers[11]] = (byte) numbers[53];
            algorithmBytes[numbers[13]] = (byte) numbers[54];
            algorithmBytes[numbers[14]] = (byte) numbers[4];
            // The algorithm and transformation arrays get the same values, so the key spec and the
            // Cipher share one name.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, toText(algorithmBytes));
            byte[] transformationBytes = new byte[numbers[50]];
            transformationBytes[numbers[1]] = (byte) numbers[34];
            transformationBytes[numbers[3]] = (byte) numbers[12];
            transformationBytes[numbers[5]] = (byte) numbers[6];
            transformationBytes[numbers[7]] = (byte) numbers[51];
            transformationBytes[numbers[9]] = (byte) numbers[52];
            transformationBytes[numbers[11]] = (byte) numbers[53];
            transformationBytes[numbers[13]] = (byte) numbers[54];
            transformationBytes[numbers[14]] = (byte) numbers[4];
            Cipher cipher = Cipher.getInstance(toText(transformationBytes));
            // numbers[55] is 1 << 1, which is 2, and is passed as the cipher mode.
            cipher.init(numbers[55], secretKeySpec);
            // Throws if the data fails the algorithm's checks, for example a wrong key; the
            // exception reaches rethrow.
            byte[] decrypted = cipher.doFinal(encrypted);
            byte[] resultCharsetBytes = new byte[numbers[46]];
            resultCharsetBytes[numbers[1]] = (byte) numbers[47];
            resultCharsetBytes[numbers[3]] = (byte) numbers[48];
            resultCharsetBytes[numbers[5]] = (byte) numbers[42];
            resultCharsetBytes[numbers[7]] = (byte) numbers[49];
            resultCharsetBytes[numbers[9]] = (byte) numbers[31];
            // The output charset is built from the same bytes as the key charset.
            return new String(decrypted, toText(resultCharsetBytes));
        } catch (Throwable throwable) {
            // Written as a throw so Java sees that the method cannot fall through; rethrow itself
            // never returns.
            throw rethrow(throwable);
        }
    }

    // Decodes pairs of alphabet characters into bytes, then XORs them with the key.
    public static String unpack(String encoded) {
        // Two input characters make one byte, so the capacity is the length divided by
        // numbers[55], which is 2.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / StringCipher.numbers[55]);
        // Input must have even length; an odd trailing character makes charAt read one past the
        // end and throw StringIndexOutOfBoundsException.
        for (int i2 = StringCipher.numbers[43]; !reachedEnd(i2, encoded.length()); i2 += 2) {
            // The first character's alphabet index becomes the high four bits and the second's the
            // low four: indices 3 and 10 give (3 << 4) | 10 = 58. A character missing from the
            // alphabet yields -1, and write keeps only the low eight bits, so no error is raised.
            byteArrayOutputStream.write(alphabet.indexOf(encoded.charAt(i2)) << StringCipher.numbers[56] | alphabet.indexOf(encoded.charAt(i2 + StringCipher.numbers[1])));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();
        for (int i = StringCipher.numbers[43]; !reachedEnd(i, length); i++) {
            // The key repeats: with a key of length k, byte i uses key character i % k, and the
            // cast keeps that character's low eight bits.
            bytes[i] ^= (byte) xorKey.charAt(i % keyLength);
        }
        String text;
        try {
            byte[] charsetBytes = new byte[numbers[46]];
            charsetBytes[numbers[1]] = (byte) numbers[47];
            charsetBytes[numbers[3]] = (byte) numbers[48];
            charsetBytes[numbers[5]] = (byte) numbers[42];
            charsetBytes[numbers[7]] = (byte) numbers[49];
            charsetBytes[numbers[9]] = (byte) numbers[31];
            // The XORed bytes are read in the charset named by the same pairs decrypt uses.
            text = new String(bytes, toText(charsetBytes));
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // An unsupported charset gives an empty string rather than an exception.
            return "";
        }
        return text;
    }

    /**
     * Each entry is computed by shifts and XORs of literals, with " ".length() as 1 and "
     * ".length() as 3.
     */
    private static void initNumbers() {
        // The table is sized to 57, so indices 0 to 56 are the only valid ones.
        StringCipher.numbers = new int[57];
        StringCipher.numbers[0] = "   ".length() << "   ".length();
        StringCipher.numbers[1] = " ".length();
        StringCipher.numbers[2] = 220 + 199 - 412 + 230 ^ (0x43 ^ 0) << " ".length();
        StringCipher.numbers[3] = "   ".length();
        StringCipher.numbers[4] = (77 + 202 - 103 + 29 ^ "   ".length() << ("   ".length() << " ".length())) << "   ".length();
        StringCipher.numbers[5] = (0xaa ^ 0xa1) << (" ".length() << (" ".length() << " ".length())) ^ 128 + 41 - 54 + 66;
        StringCipher.numbers[6] = 0x61 ^ 0xe;
        StringCipher.numbers[7] = (0x78 ^ 0x5f) << (" ".length() << " ".length()) ^ 41 + 74 - 30 + 70;
        StringCipher.numbers[8] = 204 + 207 - 257 + 101 ^ (0x89 ^ 0x9a) << "   ".length();
        StringCipher.numbers[9] = (0x77 ^ 0x78) << "   ".length() ^ (0xe ^ 0x7f);
        StringCipher.numbers[10] = 0x40 ^ 0x25 ^ " ".length() << (" ".length() << " ".length());
        StringCipher.numbers[11] = 13 + 43 - -8 + 85 ^ (0x25 ^ 0x6a) << " ".length();
        StringCipher.numbers[12] = (0xb ^ 0x10) << (" ".length() << " ".length());
        StringCipher.numbers[13] = 0x1b ^ 0x78 ^ (0x61 ^ 0x56) << " ".length();
        StringCipher.numbers[14] = 0xbf ^ 0xb0;
        StringCipher.numbers[15] = ((0x4a ^ 0x4f) << (" ".length() << (" ".length() << " ".length())) ^ (0xde ^ 0x93))
                << (" ".length() << " ".length());
        StringCipher.numbers[16] = 0x8f ^ 0x9e;
        StringCipher.numbers[17] = (0x21 ^ 0x18) << " ".length();
        StringCipher.numbers[18] = 0xe6 ^ 0x85 ^ (4 ^ 3) << (" ".length() << (" ".length() << " ".length()));
        StringCipher.numbers[19] = 0x78 ^ 0x6d;
        StringCipher.numbers[20] = (0xf ^ 0x38) << " ".length();
        StringCipher.numbers[21] = 0x7b ^ 0x6c;
        StringCipher.numbers[22] = " ".length() << (0x81 ^ 0x84);
        StringCipher.numbers[23] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        StringCipher.numbers[24] = 0xa7 ^ 0x96;
        StringCipher.numbers[25] = ((0x27 ^ 0x10) << (" ".length() << " ".length()) ^ 54 + 33 - -33 + 77) << " ".length();
        StringCipher.numbers[26] = 0x4c ^ 0x7f;
        StringCipher.numbers[27] = (0x6e ^ 0x63) << (" ".length() << " ".length());
        StringCipher.numbers[28] = (0x47 ^ 0x4a) << "   ".length() ^ (0x61 ^ 0x3c);
        StringCipher.numbers[29] = ((0x14 ^ 0x2b) << " ".length() ^ (0x1e ^ 0x7b)) << " ".length();
        StringCipher.numbers[30] = 0x2f ^ 0x18;
        StringCipher.numbers[31] = (0x42 ^ 0x45) << "   ".length();
        StringCipher.numbers[32] = 0x3b ^ 2;
        StringCipher.numbers[33] = 186 + 45 - 156 + 136 ^ (0xfb ^ 0xb2) << " ".length();
        StringCipher.numbers[34] = (0x5f ^ 0x7e) << " ".length();
        StringCipher.numbers[35] = 0x54 ^ 0x4d;
        StringCipher.numbers[36] = 0xe0 ^ 0xa3;
        StringCipher.numbers[37] = 0x64 ^ 0x7f;
        StringCipher.numbers[38] = (0x31 ^ 0x20) << (" ".length() << " ".length());
        StringCipher.numbers[39] = 2 ^ 0x1f;
        StringCipher.numbers[40] = 43 + 34 - -137 + 1 ^ (0x1a ^ 0x53) << " ".length();
        StringCipher.numbers[41] = 0x50 ^ 5 ^ (0x94 ^ 0xb1) << " ".length();
        StringCipher.numbers[42] = ((0xb6 ^ 0x81) << " ".length() ^ (0xe6 ^ 0xab)) << " ".length();
        StringCipher.numbers[43] = ((0xb5 ^ 0xa0) << (" ".length() << " ".length()) ^ (0x14 ^ 0x67))
                & ((0x4c ^ 0x7b) << " ".length() ^ (0xee ^ 0xa7) ^ -" ".length());
        StringCipher.numbers[44] = 91 + 154 - 109 + 21 + (0x13 ^ 0x76) - (143 + 23 - 67 + 64) + ((0x86 ^ 0x83) << (0x5a ^ 0x5f));
        StringCipher.numbers[45] = " ".length() << "   ".length();
        StringCipher.numbers[46] = (0x29 ^ 0x2c) << " ".length();
        StringCipher.numbers[47] = (0x54 ^ 0x4f) << "   ".length() ^ 131 + 51 - 89 + 48;
        StringCipher.numbers[48] = (0xeb ^ 0xb2 ^ (6 ^ 0x15) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        StringCipher.numbers[49] = 122 + 44 - 118 + 185 ^ (0xf5 ^ 0xc4) << (" ".length() << " ".length());
        StringCipher.numbers[50] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        StringCipher.numbers[51] = (0x5e ^ 0x5b) << (" ".length() << " ".length()) ^ (0xfe ^ 0x9d);
        StringCipher.numbers[52] = (16 + 105 - 71 + 81 ^ (0x6c ^ 0x67) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        StringCipher.numbers[53] = 0x2a ^ 0x43;
        StringCipher.numbers[54] = 0x2d ^ 0x5e;
        StringCipher.numbers[55] = " ".length() << " ".length();
        StringCipher.numbers[56] = " ".length() << (" ".length() << " ".length());
    }

    // Builds a string from two-byte, high-byte-first character codes.
    public static String toText(byte[] arrby) {
        StringBuilder stringBuilder = new StringBuilder();
        // Steps by two, so an odd-length array would read one past the end and throw
        // ArrayIndexOutOfBoundsException.
        for (int i2 = StringCipher.numbers[43]; !reachedEnd(i2, arrby.length); i2 += 2) {
            // Masking with numbers[44] before the shift by numbers[45] (1 << 3, that is 8) keeps a
            // negative byte from sign-extending, so each character is high byte times 256 plus low
            // byte.
            stringBuilder.append((char) ((arrby[i2] & StringCipher.numbers[44]) << StringCipher.numbers[45] | arrby[i2 + StringCipher.numbers[1]] & StringCipher.numbers[44]));
        }
        return new String(stringBuilder);
    }

    /**
     * Used as the exit test of every loop in the class.
     */
    private static boolean reachedEnd(int index, int length) {
        return index >= length;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable goes out as it is;
        // because T is inferred as an unchecked type at the call site, the caller needs no throws
        // clause.
        throw (T) thrown;
    }
}
