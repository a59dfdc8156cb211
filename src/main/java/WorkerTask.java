public final class WorkerTask {
    private static int[] config;
    private static int[] table;

    public final void process() {
        if (!isPositive(state) || !isLess(state, config[7])) {
            // Steer toward the first registry entity and drop out of the task list on contact
            StreamDecoder ent = (StreamDecoder) SlotTable.characters.elementAt(config[1]);
            total = ent.x;
            position = ent.y - ent.height;

            accumulator += offset;
            index += limit;
            bound += config[3];
            offset = AngleMath.componentX(AngleMath.normalizeAngle(total - accumulator, position - index), bound);
            limit = AngleMath.componentY(AngleMath.normalizeAngle(total - accumulator, position - index), bound);

            scale += config[3];
            if (isEqual(scale, table[config[1]])) {
                scale = config[1];
            }

            if (isLess(accumulator, total + ent.width)
                    && isGreater(accumulator, total - ent.width)
                    && isLess(index, position + ent.height)
                    && isGreater(index, position - ent.height)) {
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
            }
            return;
        }

        // Free movement until the vertical step reaches its limit, then re-aim at the target
        accumulator += this.offset;
        index += this.limit;
        limit += config[5];

        if (isLess(offset, config[8])) {
            offset += config[3];
        }

        if (isGreater(offset, config[5])) {
            offset -= config[3];
        }

        if (isEqual(limit, config[9])) {
            if (isEqual(state, config[5])) {
                state = config[1];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
            } else {
                state = config[7];
            }

            bound = config[6];
            offset = AngleMath.componentX(AngleMath.normalizeAngle(total - accumulator, position - index), bound);
            limit = AngleMath.componentY(AngleMath.normalizeAngle(total - accumulator, position - index), bound);
            StringCipher.toText(new byte[0]).length();
            if (StringCipher.toText(new byte[0]).length() == 0) {
                return;
            }
        }
    }

    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isEqual(int a, int b) { return a == b; }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    static {
        initConfig();

        int[] range2 = new int[config[0]];
        range2[config[1]] = config[2];
        range2[config[3]] = config[4];
        range2[config[5]] = config[6];

        int[] range = new int[config[0]];
        range[config[1]] = config[2];
        range[config[3]] = config[4];
        range[config[5]] = config[6];

        int[] table2 = new int[config[0]];
        table2[config[1]] = config[7];
        table2[config[3]] = config[3];
        table2[config[5]] = config[7];
        table = table2;
    }

    private static void initConfig() {
        config = new int[10];
        config[0] = 3;
        config[1] = 0;
        config[2] = 0x2c ^ 0x26;
        config[3] = 1;
        config[4] = 0x84 ^ 0x81;
        config[5] = 2;
        config[6] = 0xe0 ^ 0x92 ^ (0x51 ^ 0x28);
        config[7] = 0x2f ^ 0x2b;
        config[8] = -2;
        config[9] = 0x39 ^ 0x4d ^ (0x3e ^ 0x4c);
    }

    private int accumulator;
    private int offset;
    private int index;
    private int limit;
    private int position;
    private int scale;
    private int state;
    private int total;
    private int bound;
}
