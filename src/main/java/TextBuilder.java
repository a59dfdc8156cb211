public final class TextBuilder {

    public int offset;

    public LabelInfo segment;

    private static String[] textTable;

    private static int[] codeTable;

    public byte flag;

    static {
        initCodes();
        initStrings();
    }

    public TextBuilder(int index, int offset) {
        this.offset = offset;
        segment = LabelTable.labels[index];
    }

    public TextBuilder() {}

    /**
     * ラベルの種別に応じて、オフセットを埋め込んだテキストを生成します。
     */
    public final String buildText() {
        Object marker = null;
        int code = codeTable[1];
        String result;
        if (isNonZero(segment.row)
                && isNotEqual(segment.row, codeTable[2])
                && isNotEqual(segment.row, codeTable[7])
                && isNotEqual(segment.row, codeTable[8])
                && isNotEqual(segment.row, codeTable[9])
                && isNotEqual(segment.row, codeTable[10])
                && isNotEqual(segment.row, codeTable[11])
                && isNotEqual(segment.row, codeTable[12])) {
            if (isNotEqual(segment.row, codeTable[13])
                    && isNotEqual(segment.row, codeTable[14])
                    && isNotEqual(segment.row, codeTable[15])
                    && isNotEqual(segment.row, codeTable[0])
                    && isNotEqual(segment.row, codeTable[16])) {
                if (isNotEqual(segment.row, codeTable[5])
                        && isNotEqual(segment.row, codeTable[6])
                        && isNotEqual(segment.row, codeTable[17])
                        && isNotEqual(segment.row, codeTable[18])
                        && isNotEqual(segment.row, codeTable[4])
                        && isNotEqual(segment.row, codeTable[19])
                        && isNotEqual(segment.row, codeTable[20])
                        && isNotEqual(segment.row, codeTable[21])
                        && isNotEqual(segment.row, codeTable[22])
                        && isNotEqual(segment.row, codeTable[23])
                        && isNotEqual(segment.row, codeTable[24])
                        && isNotEqual(segment.row, codeTable[25])
                        && isNotEqual(segment.row, codeTable[26])) {
                    if (isEqual(segment.row, codeTable[27])) {
                        int newOffset = offset
                                - codeTable[6]
                                + codeTable[2];
                        result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(segment.label, 
                                textTable[codeTable[17]], 
                                String.valueOf(offset))))
                                .append(textTable[codeTable[18]])
                                .append(newOffset)
                                .append(textTable[codeTable[13]])
                                .append(offset)
                                .append(textTable[codeTable[14]]));
                        StringCipher.toText(new byte[0])
                                .length();
                        if (-(1 ^ 5) > 0) {
                            return null;
                        }
                    } else if (isEqual(segment.column, codeTable[0])) {
                        String s1 = formatValue(offset);
                        result = MidletUtils.replaceAll(segment.label, 
                                textTable[codeTable[15]], 
                                s1);
                        StringCipher.toText(new byte[0])
                                .length();
                        if (-1 >= 0) {
                            return null;
                        }
                    } else {
                        result = MidletUtils.replaceAll(segment.label, 
                                textTable[codeTable[0]], 
                                String.valueOf(offset));
                        StringCipher.toText(new byte[0])
                                .length();
                        if (StringCipher.toText(new byte[]{}).length() < StringCipher.toText(new byte[]{}).length()) {
                            return null;
                        }
                    }
                } else {
                    int newOffset = offset
                            - codeTable[18]
                            + codeTable[2];
                    result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(segment.label,
                            textTable[codeTable[4]],
                            String.valueOf(offset))))
                            .append(textTable[codeTable[19]])
                            .append(newOffset)
                            .append(textTable[codeTable[20]])
                            .append(offset)
                            .append(textTable[codeTable[21]]));
                    StringCipher.toText(new byte[0])
                            .length();
                    if (null != null) {
                        return null;
                    }
                }
            } else {
                int newOffset = offset
                        - codeTable[4]
                        + codeTable[2];
                result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(segment.label,
                        textTable[codeTable[22]],
                        String.valueOf(offset))))
                        .append(textTable[codeTable[23]])
                        .append(newOffset)
                        .append(textTable[codeTable[27]])
                        .append(offset)
                        .append(textTable[codeTable[24]]));
                StringCipher.toText(new byte[0])
                        .length();
                if (1 == ((0x65 ^ 5) & ~(0xd0 ^ 0xb0))) {
                    return null;
                }
            }
        } else {
            int newOffset = offset
                    - codeTable[28]
                    + codeTable[2];
            result = String.valueOf(new StringBuilder(String.valueOf(MidletUtils.replaceAll(segment.label, 
                    textTable[codeTable[25]], 
                    String.valueOf(offset))))
                    .append(textTable[codeTable[16]])
                    .append(newOffset)
                    .append(textTable[codeTable[26]])
                    .append(offset)
                    .append(textTable[codeTable[7]]));
        }
        return result;
    }

    public final String buildReport() {
        if (isEqual(segment.column, codeTable[0])) {
            String s = formatValue(offset);
            return MidletUtils.replaceAll(segment.label,
                    textTable[codeTable[1]],
                    s);
        }
        return MidletUtils.replaceAll(segment.label, 
                textTable[codeTable[2]], 
                String.valueOf(offset));
    }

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

    private static String formatValue(int value) {
        if (isZero(value % codeTable[3])) {
            return String.valueOf(value / codeTable[3]);
        }
        String result;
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
            result = String.valueOf(new StringBuilder(String.valueOf(value / codeTable[3]))
                    .append(textTable[codeTable[6]])
                    .append(value % codeTable[3]
                            / codeTable[4])
                    .append(value % codeTable[4]));
        }
        return result;
    }

    private static void initStrings() {
        textTable = new String[codeTable[8]];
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
        codeTable = new int[29];
        codeTable[0] = (0xcc
                ^ 0xc5);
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
