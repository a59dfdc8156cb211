public final class IntArrayProcessor extends EventSink {
    private int kind;
    private int[] sums;

    /**
     * Constants, filled in by {@link #initTable()}.
     */
    private static int[] table;

    private int mode;
    private int count;
    private int pos;
    private int end;
    private int base;
    private int bound;

    private StreamDecoder decoder;
    private int[] values;
    private int[] codes;

    static {
        initTable();
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    public IntArrayProcessor(int from, int to, StreamDecoder decoder) {
        pos = from;
        end = to;
        base = from;
        bound = to - (AngleMath.nextRandomInt(table[0]) +
            table[1]);
        mode = table[2];
        kind = table[2];
        this.decoder = decoder;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isEqual(int i,
                                   int i1) {
        return i == i1;
    }

    public IntArrayProcessor(int from, int to) {
        mode = table[2];
        kind = table[3];
        base = from;
        bound = to;
        values = new int[table[4]];
        sums = new int[table[4]];
        codes = new int[table[4]];
        count = table[5];

        int i2 = table[6];
        StringCipher.toText(new byte[0]).length();
        if (null != null) {
            throw null;
        }
        for (;
                !isAtLeast(i2, values.length);
                i2++) {
            values[i2] =
                AngleMath.randomInRange(from - table[1],
                                       from + table[1]);
            sums[i2] = to - table[7];
            int code;
            if (isZero(i2 % table[3])) {
                code = table[2];
                StringCipher.toText(new byte[0]).length();
                if (((0x68 ^ 0x30) & ~(0x6c ^ 0x34)) != 0) {
                    throw null;
                }
            } else {
                code = table[8];
            }
            codes[i2] = code;
        }
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isAtLeast(int i,
                                     int i1) {
        return i >= i1;
    }

    private static void initTable() {
        table = new int[16];
        table[0] = 0x58 ^ 0x3d ^ (0x18 ^ 0x55);
        table[1] = 0x5b ^ 0x4f;
        table[2] = 1;
        table[3] = 2;
        table[4] = 0xa4 ^ 0x82 ^ (0x48 ^ 0x6b);
        table[5] = ~0x5e92 & 0x5fbe;
        table[6] = 0;
        table[7] = 0xaf ^ 0xc0 ^ (0xd0 ^ 0xb5);
        table[8] = -1;
        table[9] = 3;
        table[10] = 0x65 ^ 1;
        table[11] = 0xb0 ^ 0x8c ^ (0x8d ^ 0x83);
        table[12] = 0x33 ^ 0x37;
        table[13] = -(0x7c ^ 0x79);
        table[14] = ~0x2266 & 0x27ff;
        table[15] = -(~0x598 & 0x3fda) & (~0x4024 & 0x7fff);
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    public final void update() {
        int atLeast;

        if (isEqual(kind, table[2])) {
            if (isNull(decoder)) {
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
                return;
            }

            if (isEqual(mode, table[2])) {
                if (isGreater(end, bound)) {
                    end -= table[3];
                    pos += table[2] - MainCanvas.frameCount % table[9];
                    StringCipher.toText(new byte[0]).length();
                    if (((0x9a ^ 0x95) & ~(0xc ^ 3))
                            >= StringCipher.toText(new byte[]{}).length()) {
                        return;
                    }
                } else {
                    mode = table[3];
                }

                count = table[10];
                return;
            }

            count -= table[2];

            if (isAtLeast(AngleMath.abs(decoder.x - pos),
                          table[11]) &&
                isAtLeast(AngleMath.abs(decoder.y - end),
                          table[11])) {
                pos += (decoder.x - pos) / table[7];
                end += (decoder.y - end) / table[7];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() >= (0xcc ^ 0xab ^ (0xcc ^ 0xaf))) {
                    return;
                }
            } else {
                pos += (decoder.x - pos) / table[12];
                end += (decoder.y - end) / table[12];
            }

            if (isNegative(count)) {
                pos = decoder.x;
                end = decoder.y - decoder.height / table[3];

                if (isLess(count, table[13])) {
                    EventSink.instances.removeElement(this);
                    StringCipher.toText(new byte[0]).length();
                    return;
                }
            } else if (isLess(AngleMath.abs(decoder.x - pos),
                              table[7]) &&
                       isLess(AngleMath.abs(decoder.y - end),
                              table[7])) {
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
                return;
            }
        } else if (isEqual(kind, table[3])) {
            atLeast = table[6];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return;
            }
            for (;
                    !isAtLeast(atLeast, values.length);
                    atLeast++) {
                sums[atLeast] -= MainCanvas.frameCount % table[4];
                if (isEqual(codes[atLeast], table[8])) {
                    values[atLeast] -= table[2];
                    StringCipher.toText(new byte[0]).length();
                    if (false) {
                        return;
                    }
                } else {
                    values[atLeast] += table[2];
                }

                if (isLess(values[atLeast], base - table[1]) ||
                    isAtLeast(values[atLeast],
                              base + table[1])) {
                    codes[atLeast] = -codes[atLeast];
                }

                if (isNegative(sums[atLeast])) {
                    EventSink.instances.removeElement(this);
                    StringCipher.toText(new byte[0]).length();
                }
            }
            return;
        }
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    public final void draw(ScaledGraphics g) {
        int atLeast;

        if (!isEqual(kind, table[2])) {
            atLeast = table[6];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return;
            }
            for (;
                    !isAtLeast(atLeast, values.length);
                    atLeast++) {
                if (isEqual(MainCanvas.frameCount % table[4],
                            table[3])) {
                    SpriteSheet.paintMirrored(g,
                                       table[14],
                                       values[atLeast],
                                       sums[atLeast],
                                       table[6],
                                       table[9]);
                    StringCipher.toText(new byte[0]).length();
                    if ((123 + 129 - 116 + 18 ^ 22 + 151 - 155 + 141) == 0) {
                        return;
                    }
                } else {
                    SpriteSheet.paintMirrored(g,
                                       table[15],
                                       values[atLeast],
                                       sums[atLeast],
                                       table[6],
                                       table[9]);
                }
            }
            return;
        }

        if (isEqual(MainCanvas.frameCount % table[4],
                    table[3])) {
            SpriteSheet.paintMirrored(g,
                               table[14],
                               pos,
                               end,
                               table[6],
                               table[9]);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() < 0) {
                return;
            }
        } else {
            SpriteSheet.paintMirrored(g,
                               table[15],
                               pos,
                               end,
                               table[6],
                               table[9]);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length()
                    < StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        }
    }
}
