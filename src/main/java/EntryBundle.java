/**
 * Bundles one entry's label, weights, size, text, table and hash, and stamps it with its creation
 * time. A static block first fills a small int table, then a two-slot string table whose indexes
 * come from it. The constructor reads both tables for default values before replacing them with
 * its arguments.
 */
public final class EntryBundle {
  public String label;
  public byte marker;
  public short weight;
  public short secondWeight;
  public long startedAt;
  public int size;
  public String text;
  public NamedVector table;
  public int extra;
  public int hash;
  
  private static /** Length cache. */
    int[] lengths;
    
  /** String constants. */
    private static String[] strings;
    
    static {
        // Must run first, because initStrings sizes and indexes its array with values from
        // lengths.
        initLengths();
        initStrings();
    }

    /** Initialize string constants. */
    private static void initStrings() {
        // The array has two slots, so the index taken from a toText length must stay below 2.
        strings = new String[lengths[3]];
        strings[lengths[0]] = StringCipher.toText(new byte[0]);
        strings[lengths[2]] = StringCipher.toText(new byte[0]);
    }

    /** Initialize length values. */
    private static void initLengths() {
        lengths = new int[5];
        lengths[0] = 0;
        lengths[1] = 0 - StringCipher.toText(new byte[0]).length();
        lengths[2] = StringCipher.toText(new byte[0]).length();
        lengths[3] = 2;
        lengths[4] = 0x3f ^ 0x37;
    }

	public EntryBundle(String label, byte marker, short weight, short secondWeight,
      int size, String text, NamedVector table, int extra, int hash) {
    // These defaults from the static tables are each overwritten below by the matching argument.
    this.label = strings[lengths[0]];
    this.size = lengths[1];
    this.text = strings[lengths[2]];
    this.table = new NamedVector();
    this.extra = lengths[1];
    this.hash = lengths[1];
		this.label = label;
		this.weight = weight;
		this.secondWeight = secondWeight;
		this.size = size;
		this.text = text;
		this.table = table;
		this.extra = extra;
		this.hash = hash;
		// The creation time is taken from the clock here rather than passed in.
		this.startedAt = System.currentTimeMillis();
		this.marker = marker;
	}
}
