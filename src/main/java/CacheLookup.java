public class CacheLookup {
  private static int[] flags;
  
  public static int indexOfEntry(int paramInt) {
    DateStamp[] arrayOfDateStamp;
    int length = (arrayOfDateStamp = IndexDecoder.decodeIndex().pending).length;
    int i = flags[0];
    TextDecoder.toText(new byte[0]).length();
    if (((102 + 154 - 228 + 140 ^ 108 + 70 - 102 + 78) & (9 ^ 3 ^ (0x80 ^ 0xb8)
        ^ -TextDecoder.toText(new byte[0]).length()))
        > TextDecoder.toText(new byte[0]).length())
      return (TextDecoder.toText(new byte[0]).length() ^ (0xc6 ^ 0x99)) & (0x5a ^ 0x27 ^ (0xe3 ^ 0xc3)
          ^ -TextDecoder.toText(new byte[0]).length()); 
    for (; !isAtLeast(i, length); i++) {
      DateStamp dateStamp = arrayOfDateStamp[i];
      if (isNotNull(dateStamp) && isEqual(dateStamp.source.id, paramInt))
        return dateStamp.index; 
    } 
    return flags[1];
  }
  
  private static boolean isNotNull(Object paramObject) {
    return (paramObject != null);
  }
  
  private static boolean isEqual(int paramInt1, int paramInt2) {
    return (paramInt1 == paramInt2);
  }
  
  private static boolean isAtLeast(int paramInt1, int paramInt2) {
    return (paramInt1 >= paramInt2);
  }
  
  private static void initFlags() {
    flags = new int[2];
    flags[0] = (30 + 54 - -4 + 41 ^ 21 + 44 - 21 + 92) & (83 + 167 - 179 + 110 ^ 88 + 162 - 230 + 168
        ^ -TextDecoder.toText(new byte[0]).length());
    flags[1] = -TextDecoder.toText(new byte[0]).length();
  }
  
  static {
    initFlags();
  }
}
