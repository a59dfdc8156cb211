import java.util.Random;

/**
 * Integer math of the world objects: random numbers, cosine and sine scaled by 1024, angles in
 * degrees (0..359, y up) and distances.
 */
public final class AngleMath {
    private static Random random = new Random();

    /** A random number in [0, n). */
    public static int nextRandomInt(int n) {
        return random.nextInt(n);
    }

    /** A random number in [lo, hi]. */
    public static int randomInRange(int lo, int hi) {
        return lo + random.nextInt(hi - lo + 1);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /** The angle brought into 0..359. */
    public static int wrapAngle(int angle) {
        angle %= 360;
        return angle < 0 ? angle + 360 : angle;
    }

    public static int cos(int angle) {
        return (int) (Math.cos(Math.toRadians(angle)) * 1024);
    }

    public static int sin(int angle) {
        return (int) (Math.sin(Math.toRadians(angle)) * 1024);
    }

    /** The direction of (dx, dy) in degrees, 0..359. */
    public static int angleOf(int dx, int dy) {
        return wrapAngle((int) Math.toDegrees(Math.atan2(dy, dx)));
    }

    public static int sqrtDistance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    /** The x part of a step of the given length in the given direction. */
    public static int componentX(int angle, int length) {
        return length * cos(angle) >> 10;
    }

    /** The y part of a step of the given length in the given direction. */
    public static int componentY(int angle, int length) {
        return length * sin(angle) >> 10;
    }

    /** Reports an error of a background task. */
    public static void reportError(Exception e) {
        e.printStackTrace();
    }
}
