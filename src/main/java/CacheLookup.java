/**
 * Finds an entry by id by scanning the shared decoder's item array from the start and returning
 * the stored index of the first non-null item whose template id matches, or -1 if none does.
 */
public class CacheLookup {
  private static int[] flags;
  
  public static int indexOfEntry(int id) {
    DateStamp[] items;
    int length = (items = StreamDecoder.instance().items).length;
    int i = flags[0];
    StringCipher.toText(new byte[0]).length();
    if (0
        > StringCipher.toText(new byte[0]).length())
      return (StringCipher.toText(new byte[0]).length() ^ (0xc6 ^ 0x99)) & (0x5a ^ 0x27 ^ (0xe3 ^ 0xc3)
          ^ -StringCipher.toText(new byte[0]).length()); 
    // Null slots are skipped, so an empty array or one with only nulls falls through to the
    // not-found value.
    for (; !isAtLeast(i, length); i++) {
      DateStamp item = items[i];
      if (isNotNull(item) && isEqual(item.template.id, id))
        return item.index; 
    } 
    return flags[1];
  }
  
  private static boolean isNotNull(Object obj) {
    return (obj != null);
  }
  
  private static boolean isEqual(int a, int b) {
    return (a == b);
  }
  
  private static boolean isAtLeast(int a, int b) {
    return (a >= b);
  }
  
  /**
   * The scan starts at position 0, and -1 is the not-found result.
   */
  private static void initFlags() {
    flags = new int[2];
    flags[0] = 0;
    flags[1] = -1;
  }
  
  static {
    initFlags();
  }
}
