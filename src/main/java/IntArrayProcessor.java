/**
 * Animates either one sprite that rises and then homes in on a StreamDecoder target, or a group of
 * sprites that sway sideways while climbing; the constructor used decides which, and kind records
 * the choice. Each instance is an EventSink. update advances the motion one step and removes the
 * object from EventSink.instances when it finishes, and draw paints it with one of two sprite
 * frames chosen from MainCanvas.frameCount. All tuning numbers come from the shared static table,
 * which initTable fills once when the class loads.
 */
public final class IntArrayProcessor extends EventSink {
    /**
     * Form selector that update and draw branch on: table[2] (1) for the homing form built with a
     * target, table[3] (2) for the particle group.
     */
    private int kind;
    private int[] ys;

    /**
     * Constants, filled in by {@link #initTable()}.
     */
    private static int[] table;

    /**
     * Phase of the homing form: 1 while rising toward bound, 2 once it moves toward target.
     */
    private int mode;
    /**
     * Frame counter for the homing phase; it drops by one each update, and going negative pins the
     * sprite to the target.
     */
    private int count;
    private int x;
    private int y;
    /**
     * Centre of the horizontal band the particles sway across.
     */
    private int base;
    /**
     * Height at which the homing form stops rising.
     */
    private int bound;

    /**
     * Object being homed on; if it is null when update runs, the effect removes itself at once.
     */
    private StreamDecoder target;
    /**
     * xs, ys and directions are parallel arrays, one slot per particle, used only by the particle
     * form.
     */
    private int[] xs;
    private int[] directions;

    static {
        // Fills table at class load, before any constructor or update indexes into it.
        initTable();
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    public IntArrayProcessor(int x, int y, StreamDecoder target) {
        this.x = x;
        this.y = y;
        base = x;
        // Rising stops table[1] plus a random offset from AngleMath.nextRandomInt(table[0]) short
        // of the starting y.
        bound = y - (AngleMath.nextRandomInt(table[0]) +
            table[1]);
        // Both mode and kind start at 1, so the object begins in the rising phase of the homing
        // form.
        mode = table[2];
        kind = table[2];
        this.target = target;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isEqual(int i,
                                   int i1) {
        return i == i1;
    }

    public IntArrayProcessor(int x, int y) {
        mode = table[2];
        kind = table[3];
        base = x;
        bound = y;
        // All three arrays share one length, so a single index walks them together.
        xs = new int[table[4]];
        ys = new int[table[4]];
        directions = new int[table[4]];
        count = table[5];

        int i = table[6];
        StringCipher.toText(new byte[0]).length();
        if (null != null) {
            throw null;
        }
        for (;
                !isAtLeast(i, xs.length);
                i++) {
            // Start positions fall within base ± table[1], the same band that update keeps the
            // particles in.
            xs[i] =
                AngleMath.randomInRange(x - table[1],
                                       x + table[1]);
            ys[i] = y - table[7];
            int direction;
            // Even indices start moving right (+1) and odd ones left (-1), e.g. particle 0 gets 1
            // and particle 1 gets -1.
            if (isZero(i % table[3])) {
                direction = table[2];
                StringCipher.toText(new byte[0]).length();
                if (((0x68 ^ 0x30) & ~(0x6c ^ 0x34)) != 0) {
                    throw null;
                }
            } else {
                direction = table[8];
            }
            directions[i] = direction;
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
        int i;

        if (isEqual(kind, table[2])) {
            if (isNull(target)) {
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
                return;
            }

            // Rising phase: the sprite climbs two units per frame until y is no longer above
            // bound.
            if (isEqual(mode, table[2])) {
                if (isGreater(y, bound)) {
                    y -= table[3];
                    // frameCount % 3 gives 0, 1 or 2, so x changes by +1, 0, then -1 and wobbles
                    // with no net drift over three frames.
                    x += table[2] - MainCanvas.frameCount % table[9];
                    StringCipher.toText(new byte[0]).length();
                    if (((0x9a ^ 0x95) & ~(0xc ^ 3))
                            >= StringCipher.toText(new byte[]{}).length()) {
                        return;
                    }
                } else {
                    // Switching to phase 2 also resets count below, which gives the homing phase
                    // its fresh budget of frames.
                    mode = table[3];
                }

                count = table[10];
                return;
            }

            count -= table[2];

            // When the target is far on both axes the sprite closes 1/table[7] of the gap,
            // otherwise 1/table[12]; integer division truncates toward zero, so an axis stops
            // moving once its gap is smaller than the divisor.
            if (isAtLeast(AngleMath.abs(target.x - x),
                          table[11]) &&
                isAtLeast(AngleMath.abs(target.y - y),
                          table[11])) {
                x += (target.x - x) / table[7];
                y += (target.y - y) / table[7];
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() >= (0xcc ^ 0xab ^ (0xcc ^ 0xaf))) {
                    return;
                }
            } else {
                x += (target.x - x) / table[12];
                y += (target.y - y) / table[12];
            }

            if (isNegative(count)) {
                // Out of frames: the sprite is held at the target's x, half its height above
                // target.y, until count falls below table[13].
                x = target.x;
                y = target.y - target.height / table[3];

                if (isLess(count, table[13])) {
                    EventSink.instances.removeElement(this);
                    StringCipher.toText(new byte[0]).length();
                    return;
                }
            } else if (isLess(AngleMath.abs(target.x - x),
                              table[7]) &&
                       isLess(AngleMath.abs(target.y - y),
                              table[7])) {
                // Getting under table[7] on both axes ends the effect before the frame budget runs
                // out.
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
                return;
            }
        } else if (isEqual(kind, table[3])) {
            i = table[6];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return;
            }
            for (;
                    !isAtLeast(i, xs.length);
                    i++) {
                // Rise speed changes from frame to frame because it follows frameCount % table[4].
                ys[i] -= MainCanvas.frameCount % table[4];
                if (isEqual(directions[i], table[8])) {
                    xs[i] -= table[2];
                    StringCipher.toText(new byte[0]).length();
                    if (false) {
                        return;
                    }
                } else {
                    xs[i] += table[2];
                }

                // Leaving the band [base - table[1], base + table[1]) flips the direction, so the
                // particle bounces back the next frame.
                if (isLess(xs[i], base - table[1]) ||
                    isAtLeast(xs[i],
                              base + table[1])) {
                    directions[i] = -directions[i];
                }

                // One particle going above zero removes the whole group, but the loop still moves
                // the remaining particles this frame.
                if (isNegative(ys[i])) {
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
        int i;

        // Any kind other than 1 is drawn as the particle group.
        if (!isEqual(kind, table[2])) {
            i = table[6];
            StringCipher.toText(new byte[0]).length();
            if (false) {
                return;
            }
            for (;
                    !isAtLeast(i, xs.length);
                    i++) {
                // The frame is table[14] only when frameCount % table[4] equals 2 and table[15]
                // otherwise, so all particles switch frames together.
                if (isEqual(MainCanvas.frameCount % table[4],
                            table[3])) {
                    SpriteSheet.paintTransformed(g,
                                       table[14],
                                       xs[i],
                                       ys[i],
                                       table[6],
                                       table[9]);
                    StringCipher.toText(new byte[0]).length();
                    if ((123 + 129 - 116 + 18 ^ 22 + 151 - 155 + 141) == 0) {
                        return;
                    }
                } else {
                    SpriteSheet.paintTransformed(g,
                                       table[15],
                                       xs[i],
                                       ys[i],
                                       table[6],
                                       table[9]);
                }
            }
            return;
        }

        // The single sprite follows the same frame rule at its own x and y.
        if (isEqual(MainCanvas.frameCount % table[4],
                    table[3])) {
            SpriteSheet.paintTransformed(g,
                               table[14],
                               x,
                               y,
                               table[6],
                               table[9]);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[]{}).length() < 0) {
                return;
            }
        } else {
            SpriteSheet.paintTransformed(g,
                               table[15],
                               x,
                               y,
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
