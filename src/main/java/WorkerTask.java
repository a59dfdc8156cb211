/**
 * Moves an object each tick in one of two modes, chosen by phase. While phase is 1 to 3, it drifts
 * under a growing vertical step, and its horizontal step is pulled toward the range -2 to 2.
 * Otherwise it homes on the entity at index 0 of SlotTable.characters, and its speed rises each
 * tick. The static block fills config before building table, whose entry 0 bounds the frame
 * counter.
 */
public final class WorkerTask {
    private static int[] config;
    private static int[] table;

    public final void process() {
        // Phase 0, negatives and 4 or more take the homing branch; with config[7] = 4, phases 1 to
        // 3 fall through to free movement.
        if (!isPositive(phase) || !isLess(phase, config[7])) {
            // Steer toward the first registry entity and drop out of the task list on contact
            StreamDecoder target = (StreamDecoder) SlotTable.characters.elementAt(config[1]);
            targetX = target.x;
            // The aim point is the target's top edge, one height above its y.
            targetY = target.y - target.height;

            x += dx;
            y += dy;
            speed += config[3];
            // Velocity is rebuilt from the angle to the aim point on each call, so speed grows by
            // one while direction follows the target.
            dx = AngleMath.componentX(AngleMath.angleOf(targetX - x, targetY - y), speed);
            dy = AngleMath.componentY(AngleMath.angleOf(targetX - x, targetY - y), speed);

            frame += config[3];
            // table[0] is 4, so frame cycles 0, 1, 2, 3, 0.
            if (isEqual(frame, table[config[1]])) {
                frame = config[1];
            }

            // Contact means x and y each lie strictly within one width or height of the aim point.
            if (isLess(x, targetX + target.width)
                    && isGreater(x, targetX - target.width)
                    && isLess(y, targetY + target.height)
                    && isGreater(y, targetY - target.height)) {
                EventSink.instances.removeElement(this);
                StringCipher.toText(new byte[0]).length();
            }
            return;
        }

        // Free movement until the vertical step reaches its limit, then re-aim at the target
        x += this.dx;
        y += this.dy;
        // dy grows by 2 after the move, so 2 becomes 4, then 6.
        dy += config[5];

        // dx moves one step toward -2 to 2; -5 becomes -4, 4 becomes 3.
        if (isLess(dx, config[8])) {
            dx += config[3];
        }

        if (isGreater(dx, config[5])) {
            dx -= config[3];
        }

        // On dy exactly 6, phase 2 becomes 0 and others become 4; both send the next call into
        // homing.
        if (isEqual(dy, config[9])) {
            if (isEqual(phase, config[5])) {
                phase = config[1];
                StringCipher.toText(new byte[0]).length();
                if (false) {
                    return;
                }
            } else {
                phase = config[7];
            }

            // Homing restarts at speed 11 toward the last stored target point.
            speed = config[6];
            dx = AngleMath.componentX(AngleMath.angleOf(targetX - x, targetY - y), speed);
            dy = AngleMath.componentY(AngleMath.angleOf(targetX - x, targetY - y), speed);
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
        // config must exist first, since every size and index below reads it.
        initConfig();

        int[] range2 = new int[config[0]];
        range2[config[1]] = config[2];
        range2[config[3]] = config[4];
        range2[config[5]] = config[6];

        int[] range = new int[config[0]];
        range[config[1]] = config[2];
        range[config[3]] = config[4];
        range[config[5]] = config[6];

        // table becomes {4, 1, 4}; process() reads only entry 0.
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

    private int x;
    private int dx;
    private int y;
    private int dy;
    private int targetY;
    private int frame;
    private int phase;
    private int targetX;
    private int speed;
}
