/**
 * Searches the shared ListPainter.items list for BufferedPacketCodec entries whose strict flag is
 * false. findByChecksum and findByColumns scan the same way: from limits[0], which the static
 * block sets to 0, up to the list's current size. Each returns the first entry whose checksum or
 * columns field equals the argument, skipping strict entries even when that field matches. Both
 * return null when the list is empty or nothing matches. An element of another type would throw
 * ClassCastException at the cast.
 */
public class ItemLookup {
    private static int[] limits;
    
    static {
        initLimits();
    }
    
    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isZero(int x) { return x == 0; }
    private static boolean isAtLeast(int a, int b) { return a >= b; }
    
    // Returns the first non-strict item whose checksum matches the given one
    public static BufferedPacketCodec findByChecksum(int checksum) {
        int position = limits[0];
        StringCipher.toText(new byte[0]).length();
        
        if (StringCipher.toText(new byte[]{}).length() < -StringCipher.toText(new byte[]{}).length()) {
            return null;
        }
        
        // The size is read again on every pass, so the bound follows the list if it grows or
        // shrinks during the scan.
        while (!isAtLeast(position, ListPainter.items.size())) {
            BufferedPacketCodec item = 
                (BufferedPacketCodec)ListPainter.items.elementAt(position);
            
            if (isZero(item.strict ? 1 : 0)) {
                if (isEqual(item.checksum, checksum)) {
                    return item;
                }
            }
            position++;
        }
        return null;
    }
    
    // Returns the first non-strict item whose columns value matches the given one
    public static BufferedPacketCodec findByColumns(int columns) {
        int position = limits[0];
        StringCipher.toText(new byte[0]).length();
        
        if ((0xac ^ 0xa8) == 0) {
            return null;
        }
        
        while (!isAtLeast(position, ListPainter.items.size())) {
            BufferedPacketCodec item = 
                (BufferedPacketCodec)ListPainter.items.elementAt(position);
            
            if (isZero(item.strict ? 1 : 0)) {
                if (isEqual(item.columns, columns)) {
                    return item;
                }
            }
            position++;
        }
        return null;
    }
    
    private static void initLimits() {
        limits = new int[1];
        limits[0] = 0;
    }
}
