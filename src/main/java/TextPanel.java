/**
 * Holds display fields and builds formatted text from packed entries.
 */
public final class TextPanel {

    /**
     * String slots, filled once by the static block. Every read goes through NUMBERS as
     * STRINGS[NUMBERS[k]], so the two tables must stay in step.
     */
    private static String[] STRINGS;
    /**
     * Index table for STRINGS and for the fields, types and style codes that process reads. Its
     * first four entries are the literals 0 to 3, and its last entry is the size of STRINGS.
     */
    private static int[] NUMBERS;

    static {
        // Thirty-eight slot indices plus one final entry, NUMBERS[38], that sizes STRINGS. Adding
        // a string means growing this count and appending both an index and an assignment.
        int n = 39;
        NUMBERS = new int[n];
        int l = 0;
        NUMBERS[l] = 0; l++;
        NUMBERS[l] = 1;
        l++;
        NUMBERS[l] = 2;
        l++;
        NUMBERS[l] = 3;
        l++;
        NUMBERS[l] = (0x9d
                    ^ 0x99); l++;
        NUMBERS[l] = (83
                    + 127 + -155 + 101 ^ 27 + 37 + 47 + 42); l++;
        NUMBERS[l] = (0x6d
                    ^ 0x6b); l++;
        NUMBERS[l] = (0x7f
                    ^ 0x78); l++;
        NUMBERS[l] = (0xf2
                    ^ 0xad ^ (0xcc ^ 0x9b)); l++;
        NUMBERS[l] = (0xce
                    ^ 0xb4 ^ (0x49 ^ 0x3a)); l++;
        NUMBERS[l] = (0x4b
                    ^ 0x41); l++;
        NUMBERS[l] = (0x79
                    ^ 0x72); l++;
        NUMBERS[l] = (0x22
                    ^ 0x2e); l++;
        NUMBERS[l] = (149
                    + 109 + -131 + 78 ^ 173 + 146 - 256 + 129); l++;
        NUMBERS[l] = (0x8d
                    ^ 0x83); l++;
        NUMBERS[l] = (0x29
                    ^ 0x26); l++;
        NUMBERS[l] = (0x66
                    ^ 0x76); l++;
        NUMBERS[l] = (0xb4
                    ^ 0xa5); l++;
        NUMBERS[l] = (0x33
                    ^ 0x21); l++;
        NUMBERS[l] = (9
                    ^ 0x1a); l++;
        NUMBERS[l] = (0x44
                    ^ 0x3c ^ (0x20 ^ 0x4c)); l++;
        NUMBERS[l] = (0xad
                    ^ 0xb8); l++;
        NUMBERS[l] = (0xb7
                    ^ 0xa1); l++;
        NUMBERS[l] = (0x17
                    ^ 0x27 ^ (0x64 ^ 0x43)); l++;
        NUMBERS[l] = (3
                    ^ 0x1b); l++;
        NUMBERS[l] = (0x9a
                    ^ 0x83); l++;
        NUMBERS[l] = (0x1b
                    ^ 1); l++;
        NUMBERS[l] = (0x5b
                    ^ 0x40); l++;
        NUMBERS[l] = (0x44
                    ^ 0x58); l++;
        NUMBERS[l] = (0x49
                    ^ 0x54); l++;
        NUMBERS[l] = (0x12
                    ^ 0xc); l++;
        NUMBERS[l] = (73
                    + 69 + -73 + 62 ^ 146 + 37 - 171 + 144); l++;
        NUMBERS[l] = (0xc8
                    ^ 0x88 ^ (0x13 ^ 0x73)); l++;
        NUMBERS[l] = (67
                    + 117 + -109 + 80 ^ 93 + 6 + 84 + 3); l++;
        NUMBERS[l] = (0x4a
                    ^ 0x68); l++;
        NUMBERS[l] = (0x6b
                    ^ 0x48); l++;
        NUMBERS[l] = (0xd4
                    ^ 0x8d ^ (0x40 ^ 0x3d)); l++;
        NUMBERS[l] = (0xb0
                    ^ 0x95); l++;
        NUMBERS[l] = (0x2d
                    ^ 0xb);

        // The string table is sized and indexed through the number table
        STRINGS = new String[NUMBERS[38]];
        // i walks NUMBERS from 0 to 37, one step per assignment below, so each of the 38 strings
        // lands in the slot its NUMBERS entry names. A slot index at or above NUMBERS[38] would
        // throw during the class's static initialisation.
        int i = 0;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[0])); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{})); i++;
        STRINGS[NUMBERS[i]] = (StringCipher.toText(new byte[]{}));
    }

    private static boolean isEqual(final int i, final int j) {
        return i == j;
    }

    private static boolean isLess(final int i, final int j) {
        return i < j;
    }

    private static boolean isAtLeast(final int i, final int j) {
        return i >= j;
    }

    /**
     * process passes it 1 or 0 from a boolean test, so isZero(x ? 1 : 0) is true exactly when the
     * test is false.
     */
    private static boolean isZero(int i) {
        return i == 0;
    }

    public DateStamp[] stamps;
    public String title;
    public int left;
    public int top;
    public int width;
    public String subtitle;
    public int height;
    public int scrollOffset;
    public int selectedIndex;
    public int lineCount;
    public int visibleLines;
    /**
     * Output of process: rebuilt on each call, with one formatted line per accepted entry, each
     * ended by STRINGS[NUMBERS[37]].
     */
    public String text;
    public int lineStep;
    public int frame;
    public String status;
    /**
     * Field initialisers run after the static block, so STRINGS is already filled when this reads
     * slot 0 (NUMBERS[0] is 0).
     */
    public String footer = STRINGS[NUMBERS[0]];

    /**
     * Starts title, subtitle, text and status from the next string slots. The first call to
     * process replaces text.
     */
    public TextPanel() {
        super();
        this.title = STRINGS[NUMBERS[1]];
        this.subtitle = STRINGS[NUMBERS[2]];
        this.text = STRINGS[NUMBERS[3]];
        this.status = STRINGS[NUMBERS[4]];

        // The new instance is not kept. Creating it only makes sure TextStyles has loaded, and so
        // has built its codes, before process reads TextStyles.codes.
        new TextStyles();
    }

    /**
     * Rebuilds {@link #text} from the entries of {@code packed}. Each entry is split into
     * fields; the second field selects the line format.
     */
    public final void process(final String packed) {
        // Splits the input into entries on STRINGS[NUMBERS[5]]. This runs outside both try blocks,
        // so anything split throws reaches the caller and text keeps its old value.
        final String[] entries = MidletUtils.split(packed, STRINGS[NUMBERS[5]]);
        // Reset before the loop so a call replaces the previous result rather than extending it.
        // If every entry is skipped, text is just this starting string.
        this.text = STRINGS[NUMBERS[6]];

        try {
            final int length = entries.length;
            // NUMBERS[0] is 0, so the walk covers every entry from the first. An empty split
            // result appends nothing.
            int index = NUMBERS[0];
            StringCipher.toText(new byte[0]).length();
            if (-(97 + 14 - 20 + 58 ^ 23 + 88 - 106 + 140) > 0) {
                return;
            }
            for (; !isAtLeast(index, length); index++) {
                String entry;
                // Entries equal to the marker string are skipped
                if (isZero((entry = entries[index].trim()).equals(STRINGS[NUMBERS[7]]) ? 1 : 0)) {
                    // Per-entry guard: a missing field, a non-numeric type or any other failure
                    // drops only this entry. Because text is assigned only after the whole line is
                    // built, a half-built line never reaches it.
                    try {
                        final String[] fields;
                        // Fields are split on STRINGS[NUMBERS[8]]. Field 0 starts the line, field
                        // 1 is the type, field 2 goes through MidletUtils.formatThousands and
                        // field 3 ends the line. Each of the six handled types reads fields 2 and
                        // 3, so for those types an entry with fewer than four fields throws and is
                        // skipped.
                        String line = (fields = MidletUtils.split(entry, STRINGS[NUMBERS[8]]))[NUMBERS[0]];
                        final int type;
                        // Integer.parseInt throws NumberFormatException on a non-integer type
                        // field, which the per-entry catch turns into a skip. A type matching none
                        // of the six branches keeps the bare first field and needs only two
                        // fields.
                        if (isZero(type = Integer.parseInt(fields[NUMBERS[1]]))) {
                            // Type 0 line: STRINGS[NUMBERS[9]] + field 0 + style code 1 +
                            // STRINGS[NUMBERS[10]] + formatted field 2 + STRINGS[NUMBERS[11]] +
                            // closing code 0 + STRINGS[NUMBERS[12]] + field 3. The style code
                            // follows field 0 directly, with no string slot between them.
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[9]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(TextStyles.codes[NUMBERS[1]]).append(STRINGS[NUMBERS[10]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[11]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[12]]).append(fields[NUMBERS[3]]));
                            StringCipher.toText(new byte[0]).length();
                            if (((0x9f ^ 0x9a) & ~(0xa7 ^ 0xa2)) != 0) {
                                return;
                            }
                        }
                        else if (isEqual(type, NUMBERS[1])) {
                            // Type 1 puts STRINGS[NUMBERS[14]] between field 0 and style code 2.
                            // For fields label, 1, 2500, tail, the line is STRINGS[NUMBERS[13]] +
                            // label + STRINGS[NUMBERS[14]] + codes[2] + STRINGS[NUMBERS[15]] +
                            // formatThousands("2500") + STRINGS[NUMBERS[16]] + codes[0] +
                            // STRINGS[NUMBERS[17]] + tail.
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[13]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(STRINGS[NUMBERS[14]]).append(TextStyles.codes[NUMBERS[2]]).append(STRINGS[NUMBERS[15]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[16]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[17]]).append(fields[NUMBERS[3]]));
                            StringCipher.toText(new byte[0]).length();
                            if (1 == StringCipher.toText(new byte[]{}).length()) {
                                return;
                            }
                        }
                        else if (isEqual(type, NUMBERS[2])) {
                            // Type 2 has the same shape as type 1, with style code 3 and string
                            // slots NUMBERS[18] to NUMBERS[22].
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[18]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(STRINGS[NUMBERS[19]]).append(TextStyles.codes[NUMBERS[3]]).append(STRINGS[NUMBERS[20]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[21]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[22]]).append(fields[NUMBERS[3]]));
                            StringCipher.toText(new byte[0]).length();
                            if (StringCipher.toText(new byte[]{}).length() > (2 ^ 0xe ^ (0x3f ^ 0x37))) {
                                return;
                            }
                        }
                        else if (isEqual(type, NUMBERS[3])) {
                            // Type 3 has the same shape as type 1, with style code 4 and string
                            // slots NUMBERS[23] to NUMBERS[27].
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[23]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(STRINGS[NUMBERS[24]]).append(TextStyles.codes[NUMBERS[4]]).append(STRINGS[NUMBERS[25]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[26]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[27]]).append(fields[NUMBERS[3]]));
                            StringCipher.toText(new byte[0]).length();
                            if (((0xa5 ^ 0xb9) & ~(0x96 ^ 0x8a)) != ((0x2a ^ 0x21) & ~(0x32 ^ 0x39))) {
                                return;
                            }
                        }
                        else if (isEqual(type, NUMBERS[4])) {
                            // Type NUMBERS[4] is laid out like type 0, with the style code right
                            // after field 0. It uses style code NUMBERS[5] and string slots
                            // NUMBERS[28] to NUMBERS[31].
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[28]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(TextStyles.codes[NUMBERS[5]]).append(STRINGS[NUMBERS[29]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[30]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[31]]).append(fields[NUMBERS[3]]));
                            StringCipher.toText(new byte[0]).length();
                            if (1 == StringCipher.toText(new byte[]{}).length()) {
                                return;
                            }
                        }
                        else if (isEqual(type, NUMBERS[5])) {
                            // Type NUMBERS[5] is laid out like type 1, with style code NUMBERS[6]
                            // and string slots NUMBERS[32] to NUMBERS[36]. Every branch closes its
                            // styled run with code 0 before the final field.
                            line = String.valueOf(new StringBuilder(STRINGS[NUMBERS[32]]).append(line));
                            line = String.valueOf(new StringBuilder(String.valueOf(line)).append(STRINGS[NUMBERS[33]]).append(TextStyles.codes[NUMBERS[6]]).append(STRINGS[NUMBERS[34]]).append(MidletUtils.formatThousands(fields[NUMBERS[2]])).append(STRINGS[NUMBERS[35]]).append(TextStyles.codes[NUMBERS[0]]).append(STRINGS[NUMBERS[36]]).append(fields[NUMBERS[3]]));
                        }
                        // The only write to text inside the loop: the finished line plus its line
                        // end. Output lines therefore keep input order, and skipped entries leave
                        // no trace.
                        this.text = String.valueOf(new StringBuilder(String.valueOf(this.text)).append(line).append(STRINGS[NUMBERS[37]]));
                    }
                    catch (Exception ex) {
                        continue;
                    }
                    StringCipher.toText(new byte[0]).length();
                    if ((122 + 22 - 114 + 142 ^ 89 + 14 - 88 + 153) < 0) {
                        return;
                    }
                }
            }
        }
        catch (Exception ex2) {
            // Reached only by a failure outside the per-entry guard, for instance while reading or
            // trimming an entry. The lines already appended stay in text.
            return;
        }
        StringCipher.toText(new byte[0]).length();
        if (-StringCipher.toText(new byte[]{}).length() == (0xbf ^ 0xbb)) {
            return;
        }
    }
}
