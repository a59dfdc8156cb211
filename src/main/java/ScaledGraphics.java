/*
 * Wraps a MIDP Graphics so callers draw in logical units: each position and size passed in is
 * multiplied by one static factor before being forwarded, and values read back (translation, image
 * width and height) are divided by it. Colors, anchors, transforms and arc angles pass through
 * unchanged. The factor is fixed once, in the static initializer, from the length of the text
 * StringCipher.toText returns. The graphics field must hold a target before any drawing call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
	/**
	 * One-element holder that initScale fills before the static block copies its value into scale.
	 */
	private static int[] scaleCell;
	/**
	 * Shared by every instance and public, so assigning it changes the scaling of all wrappers at
	 * once.
	 */
	public static int scale;
	public Graphics graphics;

	
	private static void initScale() {
		scaleCell = new int[1];
		byte[] buff = new byte[]{};
		String scaleString = StringCipher.toText(buff);
		int l = scaleString.length();
		scaleCell[0] = l;
	}
	
	static {
		// Must run before the next line, which reads the cell this call fills.
		initScale();
		scale = ScaledGraphics.scaleCell[0];
	}
	
	public final void fillRoundRect(int xPos, int yPos,
            int width, int height, int arcWidth,
            int arcHeight) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int swidth = width * scale;
		int sheight = height * scale;
		int sarcWidth = arcWidth * scale;
		int sarcHeight = arcHeight * scale;
		graphics.fillRoundRect(sxPos, syPos, swidth, sheight, sarcWidth, sarcHeight);
	}

	public final void drawLine(int xPos, int yPos, int xPos2, int yPos2) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int sxPos2 = xPos2 * scale;
		int syPos2 = yPos2 * scale;
		graphics.drawLine(sxPos, syPos, sxPos2, syPos2);
	}

	public final void setClip(int xPos, int yPos, int width, int height) {
		int sx = xPos * scale;
		int sy = yPos * scale;
		int sw = width * scale;
		int sh = height * scale;
		graphics.setClip(sx, sy, sw, sh);
	}

	/**
	 * Integer division truncates: with a factor of 2, an image 15 pixels wide reports 7.
	 */
	public static int getImageWidth(Image image) {
		return image.getWidth() / scale;
	}

	public final void drawArc(int xPos, int yPos, int width, int height,
            int startAngle, int arcAngle) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int swidth = width * scale;
		int sheight = height * scale;
		// angles are in degrees and are not scaled
		graphics.drawArc(sxPos, syPos, swidth, sheight, startAngle, arcAngle);
	}

	public final void drawImage(Image image, int xPos, int yPos, int anchor) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		graphics.drawImage(image, sxPos, syPos, anchor);
	}

	public final void fillRect(int xPos, int yPos, int width, int height) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int swidth = width * scale;
		int sheight = height * scale;
		graphics.fillRect(sxPos, syPos, swidth, sheight);
	}

	public static int getImageHeight(Image image) {
		return image.getHeight() / scale;
	}

	/**
	 * Reverses translate: with a factor of 2, translate(0, 5) moves the device origin by 10, and
	 * this returns 5 again.
	 */
	public final int getTranslateY() {
		return graphics.getTranslateY() / scale;
	}

	public final int getTranslateX() {
		return graphics.getTranslateX() / scale;
	}

	public final void translate(int x, int y) {
		int sx = x * scale;
		int sy = y * scale;
		graphics.translate(sx, sy);
	}

	public ScaledGraphics(Graphics gr) {
		graphics = gr;
	}

	/**
	 * Leaves graphics null, so the field must be assigned before any drawing method is called.
	 */
	public ScaledGraphics() {}

	public final void setColor(int rgb) {
		graphics.setColor(rgb);
	}

	public final void drawRoundRect(int xPos, int yPos, int width, int height,
            int arcWidth, int arcHeight) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int swidth = width * scale;
		int sheight = height * scale;
		int sarcWidth = arcWidth * scale;
		int sarcHeight = arcHeight * scale;
		graphics.drawRoundRect(sxPos, syPos, swidth, sheight, sarcWidth, sarcHeight);
	}

	public final void drawRect(int xPos, int yPos, int width, int height) {
		int sxPos = xPos * scale;
		int syPos = yPos * scale;
		int swidth = width * scale;
		int sheight = height * scale;
		graphics.drawRect(sxPos, syPos, swidth, sheight);
	}

	/**
	 * Source offsets and region size are scaled as well, so the image is read at device
	 * resolution.
	 */
	public final void drawRegion(Image image, int xSrc, int ySrc,
            int width, int height, int transform, int xDest, int yDest, int anchor) {
		try {
			int sxDest = xDest * scale;
			int syDest = yDest * scale;
			int sxSrc = xSrc * scale;
			int sySrc = ySrc * scale;
			int swidth = width * scale;
			int sheight = height * scale;
			graphics.drawRegion(image, sxSrc, sySrc, swidth, sheight, transform, sxDest, syDest, anchor);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		StringCipher.toText(new byte[0]).length();
		if ((0x56 ^ 0x53) <= 0) {
			return;
		}
	}
}
