import javax.microedition.lcdui.Image;

public final class DateStamp
{
    public Image image;
    public RecordSettings buffer;
    private static int[] flags;
    public NamedVector items;
    
    public boolean hasItemFor(final int n) {
          if (isNotNull(items)) {
              int i = flags[0];
              StringCipher.toText(new byte[0])
                      .length();
              if (((66 + 73 - 64 + 157 ^ 169 + 152 - 174 + 26) & (0x38 ^ 0xd ^ (0x53 ^ 0x23)
                      ^ -StringCipher.toText(new byte[]{}).length()))
                      < (StringCipher.toText(new byte[]{}).length()
                      & (StringCipher.toText(new byte[]{}).length()
                      ^ -StringCipher.toText(new byte[]{}).length()))) {
                  return ((126 + 51 - 167 + 130 ^ 2 + 43 - -76 + 18) & (0x85 ^ 0xb0 ^ (0 ^ 0x32)
                          ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
              }
              for (; !isAtLeast(i, items.size()); i++) {
                    final TextBuilder textBuilder = (TextBuilder)items.elementAt(i);
                    if (!isNotNull(textBuilder)) {
                        continue;
                    }
                    if (isEqual(textBuilder.id, n)) {
                        return DateStamp.flags[1] != 0;
                    }
              }
          }
        return DateStamp.flags[0] != 0;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
}
