import javax.microedition.lcdui.Image;

public final class DateStamp {

	public DataBuffer buffer;
	public ItemList items;
	public int lastIndex;
	public int anchorX;
	public int capacity;
	public boolean visible;
	public Image image;
    private static int[] flags;

    // Counts the listed items whose segment equals the target.
    public int countMatching(int target) {
        int count = flags[0];
        if (notNull(items)) {
            int index = flags[0];
            TextUtil.fromBytes(new byte[0])
                    .length();
            if (TextUtil.fromBytes(new byte[]{}).length()
                    == -TextUtil.fromBytes(new byte[]{}).length()) {
                return (0x86 ^ 0x97) & ~(0x3e ^ 0x2f);
            }
            for (;
                 !atOrPast(index, items.size());
                 index++) {
                Item item = (Item) items.elementAt(index);
                if (notNull(item)
                        && isEqual(item.info.segment, target)) {
                    count++;
                }
            }
            return count;
        }
        return count;
    }

    public final boolean isActive() {
        if (isSet(buffer.mode)
                        && matches(buffer.mode, flags[31])
                        && matches(buffer.mode, flags[32])
                        && matches(buffer.mode, flags[2])
                        && matches(buffer.mode, flags[4])) {
            return flags[0] != 0;
        }
        return flags[1] != 0;
    }
}
