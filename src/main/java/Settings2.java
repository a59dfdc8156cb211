/**
 * Public-field holder for a mode, label, string table and three ints.
 */
public final class Settings2 {
   public int mode;
   public String[][] entries;
   public int count;
   public int offset;
   public int limit;
   public String label;
}
