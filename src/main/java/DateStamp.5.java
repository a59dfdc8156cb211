import javax.microedition.lcdui.Image;

public final class DateStamp {
    public Image image;
    public boolean visible;
    public boolean loaded;
    public Node node;
    public int count;
    public int offset;
    public boolean paused;
    private static int[] flags;
    public long timestamp;
    public ItemList items;

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNotEqual(int i, int i2) {
        return i != i2;
    }

    public boolean hasItemFor(int segment) {
        if (isNotNull(items)) {
            int i = flags[0];
            StringCipher.toText(new byte[0])
                    .length();
            if (((0xe ^ 0x52) & ~(0xeb ^ 0xb7))
                    >= StringCipher.toText(
                            new byte[]{}
                    ).length()) {
                return ((0x40 ^ 0x62) & ~(9 ^ 0x2b)) != 0;
            }

            while (!isAtLeast(i, items.size())) {
                TextBuilder li =
                        (TextBuilder) items.elementAt(i);
                if (isNotNull(li) && isEqual(li.source.segment, segment)) {
                    return flags[1] != 0;
                }
                i++;
            }
        }
        return flags[0] != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public final void resetTimestamp() {
        if (isZero(canMove() ? 1 : 0)) {
            this.timestamp = 0L;
        }
    }
}
