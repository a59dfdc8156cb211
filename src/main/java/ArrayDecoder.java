public final class ArrayDecoder {
    // Frame group per angle sector
    private static byte[] bytes = {
            0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0
    };
    // Mirroring mode per angle sector
    private static int[] Options = {
            0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1
    };
    // Sector boundaries in degrees; sector i spans tableB[i]..tableB[i + 1]
    private static int[] tableB = {
            0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370
    };
    public int bufferLength;
    private SpriteIds source = null;
    public int threshold = 0;
    private int stepY;
    private int stepX;
    private int carryX;
    private StreamDecoder decoder;
    private int targetY;
    private int carryY;
    private int targetX;
    public int markStart;

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    public final void parseNext() {
        if (!isNull(decoder.primaryTarget) || isNotNull(decoder.secondaryTarget)) {
            if (isNotNull(decoder.primaryTarget)) {
                targetX = decoder.primaryTarget.x;
                targetY = decoder.primaryTarget.y - decoder.primaryTarget.height / 4;
            } else if (isNotNull(decoder.secondaryTarget)) {
                targetX = decoder.secondaryTarget.x;
                targetY = decoder.secondaryTarget.y - decoder.secondaryTarget.height / 4;
            }
            int dx = targetX - bufferLength;
            int dy = targetY - markStart;
            int shift = 4;
            if (isLess(dx + dy, 30)) {
                shift = 2;
            } else if (isLess(dx + dy, 60)) {
                shift = 3;
            }
            if (isNotEqual(bufferLength, targetX)) {
                // Snap when close, otherwise move a fraction of the distance
                if (isPositive(dx) && isLess(dx, 5)) {
                    bufferLength = targetX;
                } else if (isNegative(dx) && isGreater(dx, -5)) {
                    bufferLength = targetX;
                } else {
                    stepX = dx << 2;
                    carryX += stepX;
                    bufferLength += carryX >> shift;
                    carryX &= 15;
                }
            }
            if (isNotEqual(markStart, targetY)) {
                if (isPositive(dy) && isLess(dy, 5)) {
                    markStart = targetY;
                } else if (isNegative(dy) && isGreater(dy, -5)) {
                    markStart = targetY;
                } else {
                    stepY = dy << 2;
                    carryY += stepY;
                    markStart += carryY >> shift;
                    carryY &= 15;
                }
            }
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            if (isNotNull(decoder.primaryTarget)) {
                left = targetX - decoder.primaryTarget.width / 4;
                right = targetX + decoder.primaryTarget.width / 4;
                top = targetY - decoder.primaryTarget.height / 4;
                bottom = targetY + decoder.primaryTarget.height / 4;
            } else if (isNotNull(decoder.secondaryTarget)) {
                left = targetX - decoder.secondaryTarget.width / 4;
                right = targetX + decoder.secondaryTarget.width / 4;
                top = targetY - decoder.secondaryTarget.height / 4;
                bottom = targetY + decoder.secondaryTarget.height / 4;
            }
            if (isPositive(threshold)) {
                threshold -= 1;
            }
            if (isNonZero(threshold)
                    && (!isAtLeast(bufferLength, left)
                    || !isAtMost(bufferLength, right)
                    || !isAtLeast(markStart, top)
                    || isGreater(markStart, bottom))) {
                return;
            }
        }
        reset();
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    public final void readToken(ScaledGraphics target) {
        int headerWidth = AngleMath.angleOf(targetX - bufferLength, -(targetY - markStart));
        int index = 0;
        int finalIndex;
        while (true) {
            if (isAtLeast(index, tableB.length - 1)) {
                finalIndex = 0;
                break;
            }
            if (!isAtLeast(headerWidth, tableB[index]) || !isAtMost(headerWidth, tableB[index + 1])) {
                index++;
                continue;
            }
            finalIndex = isAtLeast(index, 16) ? 0 : index;
            break;
        }
        SpriteSheet.paintMirrored(target, source.sprites[bytes[finalIndex]], bufferLength, markStart,
                Options[finalIndex], 3);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    private void reset() {
        decoder.pendingTarget = null;
        carryY = carryX = stepY = stepX = targetY = targetX = markStart = bufferLength = 0;
        decoder.resetView();
        if (isNonZero(decoder.enabled ? 1 : 0)) {
            decoder.updateCounters();
        }
    }

    public ArrayDecoder(StreamDecoder decoder, SpriteIds source) {
        this.decoder = decoder;
        this.source = source;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
}
