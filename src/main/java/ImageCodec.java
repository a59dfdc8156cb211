/*
 * Decodes bytes to an Image; returns null for null input or when createImage throws
 * IllegalArgumentException.
 */
import javax.microedition.lcdui.Image;

public final class ImageCodec {
    public static Image decodeImage(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return Image.createImage(data, 0, data.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
