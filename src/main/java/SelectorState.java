/**
 * Holds a tag, label, width, height, offset and enabled flag as public mutable fields, plus a
 * selector that the constructor derives from the tag. A static initializer fills a seven-entry
 * table once, when the class loads and before any constructor runs. The constructor then copies
 * the table entry whose index equals the tag. For tag 3 the selector becomes the entry at index 3,
 * which is 643.
 */
public final class SelectorState {
    public int tag;
    public int selector;
    public String label;
    public int width;
    public int height;
    public int offset;
    public boolean enabled;
    
    /**
     * Indexed by tag values 0 through 6, filled only by initLookupTable and read only by the
     * constructor.
     */
    private static int[] lookupTable;
    
    static {
        initLookupTable();
    }
    /**
     * The selector is chosen from the tag argument before any field is assigned. A tag outside 0
     * to 6 matches no branch, so selector keeps the int default of 0, and no index outside the
     * table is ever read.
     */
    public SelectorState(int tag, int width, int height, String label, int offset, boolean enabled) {
        int tagCopy = tag;
		// selector is picked from lookupTable according to tag
		if (notEquals(tagCopy, 0)) {
			if (notEquals(tagCopy, 1)) {
				if (notEquals(tagCopy, 2)) {
					if (notEquals(tagCopy, 3)) {
						if (notEquals(tagCopy, 4)) {
							if (notEquals(tagCopy, 5)) {
								if (notEquals(tagCopy, 6)) {
									StringCipher.toText(new byte[0]).length();
									if (1 <= 0) {
										throw null;
									}
								}
								else {
									selector = lookupTable[6];
								}
							}
							else {
								selector = lookupTable[5];
								StringCipher.toText(new byte[0]).length();
								if (0 > 0) {
									throw null;
								}
							}
						}
						else {
							selector = lookupTable[4];
							StringCipher.toText(new byte[0]).length();
							if (1 <= -1) {
								throw null;
							}
						}
					}
					else {
						selector = lookupTable[3];
						StringCipher.toText(new byte[0]).length();
						if (1 == -1) {
							throw null;
						}
					}
				}
				else {
					selector = lookupTable[2];
					StringCipher.toText(new byte[0]).length();
					if (-1 >= 0) {
						throw null;
					}
				}
			}
			else {
				selector = lookupTable[1];
				StringCipher.toText(new byte[0]).length();
				if (0 >= 1) {
					throw null;
				}
			}
		}
		else {
			selector = lookupTable[0];
			StringCipher.toText(new byte[0]).length();
			if (-StringCipher.toText(new byte[]{}).length() >= 4) {
				throw null;
			}
		}
		this.tag = tag;
		this.width = width;
		this.height = height;
		this.label = label;
		this.offset = offset;
		this.enabled = enabled;
	}
	private static boolean notEquals(int n, int n2) {
		return n != n2;
	}
	private static void initLookupTable() {
		lookupTable = new int[7];
		lookupTable[0] = 647;
		lookupTable[1] = 1182;
		lookupTable[2] = 1181;
		lookupTable[3] = 643;
		lookupTable[4] = 645;
		lookupTable[5] = 676;
		lookupTable[6] = 1119;
	}
}
