/*
 * Holds the marker images as shared static fields. Each one is loaded once through
 * Resources.loadImage when the class is first used, so a failed load stays whatever loadImage
 * returned until restart.
 */
import javax.microedition.lcdui.Image;

// Marker images of ArrowMarker
public final class Images {
    public static Image arrowImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
    public static Image largeArrowImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
    public static Image narrowArrowImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
    public static Image smallArrowImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
    public static Image smallMarkerImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
    public static Image squareMarkerImage = Resources.loadImage(StringCipher.toText(new byte[]{}));
}
