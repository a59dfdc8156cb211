/**
 * Turns an integer value and a label record into display text by putting the value into the
 * label's template. The constructor takes the label from LabelTable.labels. buildText then picks
 * one of five templates by comparing the label's id with entries of the shared codeTable, and
 * buildReport picks one of two by the label's format. Both read placeholder and separator strings
 * from the static textTable, and use formatValue to split a value into a whole part and a
 * remainder. The static initializer must fill codeTable before textTable, because every textTable
 * slot is addressed through codeTable.
 */
public final class TextBuilder {

    /**
     * Number put into the label; buildText's range templates also append it as the upper end of
     * the range.
     */
    public int value;

    /**
     * Label record giving the id, format and template text. It stays null after the no-argument
     * constructor, so it must be assigned before either build method runs.
     */
    public LabelInfo type;

    /**
     * Placeholder and separator strings, sized and indexed through codeTable entries rather than
     * literal positions.
     */
    private static String[] textTable;

    /**
     * Integer constants shared by every method: slot indices into textTable, ids compared in
     * buildText, the format code, and the divisors used by formatValue.
     */
    private static int[] codeTable;

    public byte flag;

    static {
        // Order matters: initStrings reads codeTable for its array size and for every index, so
        // calling it first would throw a NullPointerException while the class loads.
        initCodes();
        initStrings();
    }

    public TextBuilder(int typeIndex, int value) {
        this.value = value;
        // A typeIndex outside LabelTable.labels throws ArrayIndexOutOfBoundsException.
        type = LabelTable.labels[typeIndex];
    }

    public TextBuilder() {}

    /**
     * Builds the text with the value filled in, by the kind of the label.
     */
    public final String buildText() {
        Object marker = null;
        int code = codeTable[1];
        String result;
        // This outer test sends id 0, and any id equal to codeTable[2] (which is 1) or to
        // codeTable[7] through codeTable[12], to the final range template. Each nested test below
        // peels off another group of ids, so every id reaches exactly one template.
        if (isNonZero(type.id)
                && isNotEqual(type.id, codeTable[2])
                && isNotEqual(type.id, codeTable[7])
                && isNotEqual(type.id, codeTable[8])
                && isNotEqual(type.id, codeTable[9])
                && isNotEqual(type.id, codeTable[10])
                && isNotEqual(type.id, codeTable[11])
                && isNotEqual(type.id, codeTable[12])) {
            // Ids equal to codeTable[13], [14], [15], [0] or [16] take the third range template,
            // the one whose span is codeTable[4].
            if (isNotEqual(type.id, codeTable[13])
                    && isNotEqual(type.id, codeTable[14])
                    && isNotEqual(type.id, codeTable[15])
                    && isNotEqual(type.id, codeTable[0])
                    && isNotEqual(type.id, codeTable[16])) {
                if (isNotEqual(type.id, codeTable[5])
                        && isNotEqual(type.id, codeTable[6])
                        && isNotEqual(type.id, codeTable[17])
                        && isNotEqual(type.id, codeTable[18])
                        && isNotEqual(type.id, codeTable[4])
                        && isNotEqual(type.id, codeTable[19])
                        && isNotEqual(type.id, codeTable[20])
                        && isNotEqual(type.id, codeTable[21])
                        && isNotEqual(type.id, codeTable[22])
                        && isNotEqual(type.id, codeTable[23])
                        && isNotEqual(type.id, codeTable[24])
                        && isNotEqual(type.id, codeTable[25])
                        && isNotEqual(type.id, codeTable[26])) {
                    // Only id codeTable[27] gets a range suffix at this level. Every other
                    // remaining id is formatted without a range, and its format code decides how.
                    if (isEqual(type.id, codeTable[27])) {
                        // codeTable[6] is 3 and codeTable[2] is 1, so the range starts two below
                        // value and covers three integers. For example, value 10 gives start 8,
                        // and the label is followed by 8 and 10 with textTable separators between
                        // them.
                        int rangeStart = value
                                - codeTable[6]
                                + codeTable[2];
                        result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(type.label, 
                                textTable[codeTable[17]], 
                                String.valueOf(value))))
                                .append(textTable[codeTable[18]])
                                .append(rangeStart)
                                .append(textTable[codeTable[13]])
                                .append(value)
                                .append(textTable[codeTable[14]]));
                        StringCipher.toText(new byte[0])
                                .length();
                        if (-(1 ^ 5) > 0) {
                            return null;
                        }
                    } else if (isEqual(type.format, codeTable[0])) {
                        result = MidletUtils.replaceAll(type.label, 
                                textTable[codeTable[15]], 
                                formatValue(value));
                        StringCipher.toText(new byte[0])
                                .length();
                        if (-1 >= 0) {
                            return null;
                        }
                    } else {
                        // Same substitution as buildReport's plain case, but with a different
                        // placeholder slot, textTable[codeTable[0]].
                        result = MidletUtils.replaceAll(type.label, 
                                textTable[codeTable[0]], 
                                String.valueOf(value));
                        StringCipher.toText(new byte[0])
                                .length();
                        if (StringCipher.toText(new byte[]{}).length() < StringCipher.toText(new byte[]{}).length()) {
                            return null;
                        }
                    }
                } else {
                    // Start is value minus codeTable[18] plus one, so the appended range covers
                    // exactly codeTable[18] consecutive integers ending at value.
                    int rangeStart = value
                            - codeTable[18]
                            + codeTable[2];
                    // Output order: the template with the value put in, a separator, the start, a
                    // separator, the value again, then closing text. All the separators come from
                    // textTable.
                    result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(type.label,
                            textTable[codeTable[4]],
                            String.valueOf(value))))
                            .append(textTable[codeTable[19]])
                            .append(rangeStart)
                            .append(textTable[codeTable[20]])
                            .append(value)
                            .append(textTable[codeTable[21]]));
                    StringCipher.toText(new byte[0])
                            .length();
                    if (null != null) {
                        return null;
                    }
                }
            } else {
                // Same range scheme, with a span of codeTable[4] integers ending at value.
                int rangeStart = value
                        - codeTable[4]
                        + codeTable[2];
                result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(type.label,
                        textTable[codeTable[22]],
                        String.valueOf(value))))
                        .append(textTable[codeTable[23]])
                        .append(rangeStart)
                        .append(textTable[codeTable[27]])
                        .append(value)
                        .append(textTable[codeTable[24]]));
                StringCipher.toText(new byte[0])
                        .length();
                if (1 == ((0x65 ^ 5) & ~(0xd0 ^ 0xb0))) {
                    return null;
                }
            }
        } else {
            // Fallback range for id 0 and the ids listed in the outer test. Its span is
            // codeTable[28] integers ending at value.
            int rangeStart = value
                    - codeTable[28]
                    + codeTable[2];
            result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(type.label, 
                    textTable[codeTable[25]], 
                    String.valueOf(value))))
                    .append(textTable[codeTable[16]])
                    .append(rangeStart)
                    .append(textTable[codeTable[26]])
                    .append(value)
                    .append(textTable[codeTable[7]]));
        }
        return result;
    }

    /**
     * Ignores the id and picks only by format. It uses its own placeholder slots, textTable[0] for
     * split values and textTable[1] for plain ones.
     */
    public final String buildReport() {
        if (isEqual(type.format, codeTable[0])) {
            return MidletUtils.replaceAll(type.label,
                    textTable[codeTable[1]],
                    formatValue(value));
        }
        return MidletUtils.replaceAll(type.label, 
                textTable[codeTable[2]], 
                String.valueOf(value));
    }

    /**
     * Side-effect-free comparison helpers that keep buildText's branch conditions uniform.
     */
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * An exact multiple of codeTable[3] prints as the bare quotient. Otherwise the quotient is
     * followed by a separator and by parts of the remainder measured in codeTable[4] steps. For a
     * negative value, Java's truncating division and remainder make every part negative.
     */
    private static String formatValue(int value) {
        if (isZero(value % codeTable[3])) {
            return String.valueOf(value / codeTable[3]);
        }
        String result;
        // When value is a multiple of codeTable[4], one number follows separator textTable[2]: the
        // remainder by codeTable[3], divided by codeTable[4].
        if (isZero(value % codeTable[4])) {
            result = String.valueOf(new StringBuilder(String.valueOf(value / codeTable[3]))
                    .append(textTable[codeTable[5]])
                    .append(value % codeTable[3]
                            / codeTable[4]));
            StringCipher.toText(new byte[0])
                    .length();
            if (StringCipher.toText(new byte[]{}).length() > StringCipher.toText(new byte[]{}).length()) {
                return null;
            }
        } else {
            // Here separator textTable[3] is used, and value modulo codeTable[4] is appended after
            // the first part with nothing between them.
            result = String.valueOf(new StringBuilder(String.valueOf(value / codeTable[3]))
                    .append(textTable[codeTable[6]])
                    .append(value % codeTable[3]
                            / codeTable[4])
                    .append(value % codeTable[4]));
        }
        return result;
    }

    private static void initStrings() {
        // Array length is codeTable[8]. Every index written below must be smaller than that, or
        // class loading fails with an ExceptionInInitializerError.
        textTable = new String[codeTable[8]];
        // Each slot is filled from StringCipher.toText. The slots written here are exactly those
        // read by buildText, buildReport and formatValue.
        textTable[codeTable[1]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[2]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[5]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[6]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[17]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[18]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[13]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[14]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[15]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[0]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[4]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[19]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[20]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[21]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[22]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[23]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[27]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[24]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[25]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[16]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[26]] = StringCipher.toText(new byte[]{});
        textTable[codeTable[7]] = StringCipher.toText(new byte[]{});
    }

    private static void initCodes() {
        // 29 entries, so the highest index used, codeTable[28], fits.
        codeTable = new int[29];
        // Entries are built from constant expressions and are not written anywhere else, so after
        // class loading every reader sees the same fixed values.
        codeTable[0] = (0xcc
                ^ 0xc5);
        // Entries 1, 2, 5 and 6 are the plain literals 0, 1, 2 and 3. The first range template and
        // the textTable slots read by buildReport and formatValue depend on these.
        codeTable[1] = 0;
        codeTable[2] = 1;
        codeTable[3] = (0xd4
                ^ 0xb0);
        codeTable[4] = (0xbd
                ^ 0xb7);
        codeTable[5] = 2;
        codeTable[6] = 3;
        codeTable[7] = (0x2b
                ^ 7 ^ (7 ^ 0x3e));
        codeTable[8] = (115 + 97 - 51 + 10 ^ 1 + 146 - 103 + 145);
        codeTable[9] = (0x79
                ^ 0x6e);
        codeTable[10] = ((0x77
                ^ 0x38) ^ (0xde
                ^ 0x89));
        codeTable[11] = (0x24
                ^ 0x3d);
        codeTable[12] = (56 + 42 - 13 + 112 ^ 209 + 94 - 147 + 67);
        codeTable[13] = (0x90
                ^ 0x96);
        codeTable[14] = (0x77
                ^ 0x70);
        codeTable[15] = (0x36
                ^ 0x3e);
        codeTable[16] = (0xbe
                ^ 0xad);
        codeTable[17] = (0x18
                ^ 6 ^ (0x49
                        ^ 0x53));
        codeTable[18] = (0x69
                ^ 0x6c);
        codeTable[19] = (84 + 128 - 139 + 86 ^ 143 + 107 - 105 + 3);
        codeTable[20] = (0x23
                ^ 0x2f);
        codeTable[21] = (0x52
                ^ 0x5f);
        codeTable[22] = (101 + 181 - 161 + 70 ^ 29 + 163 - 131 + 116);
        codeTable[23] = (0x37
                ^ 0x38);
        codeTable[24] = (0x5b
                ^ 0x4a);
        codeTable[25] = (0x17
                ^ 5);
        codeTable[26] = (0x44
                ^ 0x50);
        codeTable[27] = (0x81
                ^ 0x91);
        codeTable[28] = (0x7d
                ^ 0x4f);
    }

}
