import java.util.Hashtable;

import javax.microedition.lcdui.Image;

// Images loaded from the JAR, kept by name; an image the JAR lacks is a blank placeholder
public final class Resources {
    public static Hashtable images = new Hashtable();

    public static Image loadImage(String name) {
        Image image = (Image) images.get(name);
        if (image == null) {
            image = load(name);
            if (image == null) {
                image = Image.createRGBImage(new int[1], 1, 1, true);
            }
            images.put(name, image);
        }
        return image;
    }

    public static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (Exception e) {
            return null;
        }
    }
}
