import javax.microedition.lcdui.Image;

public final class DateStamp {
    public Image image;
    public boolean visible;
    public boolean active;
    public RecordSettings buffer;
    public int anchorY;
    public int capacity;
    public boolean dirty;
    public int cellCount;
    private static int[] flags;

    public final int computeStatus() {
        if (isAtLeast(buffer.priority, flags[1])
                && isBelow(buffer.priority, flags[15])) {
            return flags[32];
        }
        if (isAtLeast(buffer.priority, flags[15])
                && isBelow(buffer.priority, flags[37])) {
            return flags[4];
        }
        if (isAtLeast(buffer.priority, flags[37])
                && isBelow(buffer.priority, flags[38])) {
            return flags[9];
        }
        int status;
        if (isAtLeast(buffer.priority, flags[38])
                && isBelow(buffer.priority, flags[39])) {
            status = flags[11];
            StringCipher.toText(new byte[0])
                    .length();
            if (((0xfc ^ 0xa4) & ~(0xf0 ^ 0xa8))
                    >= StringCipher.toText(new byte[]{}).length()) {
                return (0x48 ^ 0x7e) & ~(0x12 ^ 0x24);
            }
        } else {
            status = flags[22];
        }
        return status;
    }

    public final boolean isReady() {
        if (isEqual(capacity, flags[30])) {
            return flags[1]
                    != 0;
        }
        return flags[0]
                != 0;
    }

    private static boolean isEqual(int left,
            int right) {
        return left == right;
    }

    public final boolean isEnabled() {
        if (isEqual(buffer.limit, flags[1])) {
            return flags[1]
                    != 0;
        }
        return flags[0]
                != 0;
    }

    public final boolean hasFlag() {
        if (isNotEqual(buffer.limit, flags[23])
                && isNotEqual(buffer.limit, flags[25])
                && isNotEqual(buffer.limit, flags[3])
                && isNotEqual(buffer.limit, flags[5])) {
            return flags[0]
                    != 0;
        }
        return flags[1]
                != 0;
    }
}
