public class CacheLookup {
  private static int[] flags;
  
  public static int indexOfEntry(int paramInt) {
    DateStamp[] arrayOfDateStamp;
    int length = (arrayOfDateStamp = StreamDecoder.instance().pending).length;
    int i = flags[0];
    StringCipher.toText(new byte[0]).length();
    if (0
        > StringCipher.toText(new byte[0]).length())
      return (StringCipher.toText(new byte[0]).length() ^ (0xc6 ^ 0x99)) & (0x5a ^ 0x27 ^ (0xe3 ^ 0xc3)
          ^ -StringCipher.toText(new byte[0]).length()); 
    for (; !isAtLeast(i, length); i++) {
      DateStamp dateStamp = arrayOfDateStamp[i];
      if (isNotNull(dateStamp) && isEqual(dateStamp.template.id, paramInt))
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
    flags[0] = 0;
    flags[1] = -1;
  }
  
  static {
    initFlags();
  }
}
