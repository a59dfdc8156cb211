/**
 * Rejects the floating point values JSON cannot hold (NaN, infinities).
 */
final class FloatCheck {

    static void checkFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + StringCipher.toText(new byte[]{}));
        }
    }
}
