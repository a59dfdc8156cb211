/**
 * Moves a point toward the owner's primary target, or its secondary target when the primary is
 * null, and draws a sprite there facing that target. Each update call recomputes the aim point and
 * eases x and y toward it, carrying fractions between calls. It counts framesLeft down and calls
 * reset once framesLeft is zero or the point lies inside a box around the target. draw uses the
 * aim point from the last update to pick an angle sector, which selects a frame group and a
 * mirroring mode from the static tables.
 */
public final class ArrayDecoder {
    // Frame group per angle sector
    private static byte[] sectorFrames = {
            0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0
    };
    // Mirroring mode per angle sector
    private static int[] sectorTransforms = {
            0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1
    };
    // Sector boundaries in degrees; sector i spans sectorBounds[i]..sectorBounds[i + 1]
    private static int[] sectorBounds = {
            0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307, 322, 345, 370
    };
    /**
     * Current position. It is set straight to the aim point when within 4 units, otherwise eased
     * in update, and zeroed by reset.
     */
    public int x;
    private SpriteIds spriteIds = null;
    /**
     * Remaining update calls before the chase ends. A positive value counts down, and zero ends
     * the chase on the next check wherever the point is.
     */
    public int framesLeft = 0;
    private int stepY;
    private int stepX;
    /**
     * Remainder of the x movement, cut to its low four bits after each step so small fractions add
     * up over calls.
     */
    private int carryX;
    private StreamDecoder owner;
    private int targetY;
    private int carryY;
    /**
     * Aim point: the target's x, and its y less a quarter of its height.
     */
    private int targetX;
    public int y;

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    public final void update() {
        if (!isNull(owner.primaryTarget) || isNotNull(owner.secondaryTarget)) {
            if (isNotNull(owner.primaryTarget)) {
                targetX = owner.primaryTarget.x;
                targetY = owner.primaryTarget.y - owner.primaryTarget.height / 4;
            } else if (isNotNull(owner.secondaryTarget)) {
                targetX = owner.secondaryTarget.x;
                targetY = owner.secondaryTarget.y - owner.secondaryTarget.height / 4;
            }
            int dx = targetX - x;
            int dy = targetY - y;
            // Each step adds 4·d to the carry and moves by the carry over 2^shift. So shift 4
            // moves about a quarter of the distance per call and shift 3 about half; shift 3 is
            // used when dx + dy is under 60, including negative sums.
            int shift = 4;
            if (isLess(dx + dy, 60)) {
                shift = 3;
            } else if (isLess(dx + dy, 30)) {
                shift = 2;
            }
            if (isNotEqual(x, targetX)) {
                // Snap when close, otherwise move a fraction of the distance
                if (isPositive(dx) && isLess(dx, 5)) {
                    x = targetX;
                } else if (isNegative(dx) && isGreater(dx, -5)) {
                    x = targetX;
                } else {
                    // With carryX 0 and shift 4: dx 100 gives stepX 400, x grows by 25, and carryX
                    // ends at 400 & 15 = 0. dx 7 gives 28, x grows by 1, and carryX keeps 12.
                    stepX = dx << 2;
                    carryX += stepX;
                    x += carryX >> shift;
                    carryX &= 15;
                }
            }
            if (isNotEqual(y, targetY)) {
                if (isPositive(dy) && isLess(dy, 5)) {
                    y = targetY;
                } else if (isNegative(dy) && isGreater(dy, -5)) {
                    y = targetY;
                } else {
                    stepY = dy << 2;
                    carryY += stepY;
                    y += carryY >> shift;
                    carryY &= 15;
                }
            }
            // Box of half the target's width and height, centred on the aim point; the outer check
            // guarantees one target is set.
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            if (isNotNull(owner.primaryTarget)) {
                left = targetX - owner.primaryTarget.width / 4;
                right = targetX + owner.primaryTarget.width / 4;
                top = targetY - owner.primaryTarget.height / 4;
                bottom = targetY + owner.primaryTarget.height / 4;
            } else if (isNotNull(owner.secondaryTarget)) {
                left = targetX - owner.secondaryTarget.width / 4;
                right = targetX + owner.secondaryTarget.width / 4;
                top = targetY - owner.secondaryTarget.height / 4;
                bottom = targetY + owner.secondaryTarget.height / 4;
            }
            if (isPositive(framesLeft)) {
                framesLeft -= 1;
            }
            // Keep chasing only while frames remain and the point is outside the box; otherwise
            // fall through to reset.
            if (isNonZero(framesLeft)
                    && (!isAtLeast(x, left)
                    || !isAtMost(x, right)
                    || !isAtLeast(y, top)
                    || isGreater(y, bottom))) {
                return;
            }
        }
        // Also reached at once when both targets are null.
        reset();
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    public final void draw(ScaledGraphics g) {
        int angle = AngleMath.angleOf(targetX - x, -(targetY - y));
        int index = 0;
        int sector;
        while (true) {
            // An angle outside every range falls back to sector 0.
            if (isAtLeast(index, sectorBounds.length - 1)) {
                sector = 0;
                break;
            }
            // Ranges are scanned in order, so an angle on a shared bound takes the lower sector.
            // For example, 40 falls in 37..52, giving sector 2, frame group 2 and mode 0.
            if (!isAtLeast(angle, sectorBounds[index]) || !isAtMost(angle, sectorBounds[index + 1])) {
                index++;
                continue;
            }
            // sectorTransforms has only 16 entries, so the last range, 345..370, is folded onto
            // sector 0.
            sector = isAtLeast(index, 16) ? 0 : index;
            break;
        }
        SpriteSheet.paintTransformed(g, spriteIds.sprites[sectorFrames[sector]], x, y,
                sectorTransforms[sector], 3);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    /**
     * Ends the chase: drops the owner's pending target and zeroes position, carries and aim. It
     * then resets the owner's view and updates its counters only when the owner is enabled.
     */
    private void reset() {
        owner.pendingTarget = null;
        carryY = carryX = stepY = stepX = targetY = targetX = y = x = 0;
        owner.resetView();
        if (isNonZero(owner.enabled ? 1 : 0)) {
            owner.updateCounters();
        }
    }

    /**
     * update and reset dereference owner and draw dereferences spriteIds, so both must be non-null
     * before those calls.
     */
    public ArrayDecoder(StreamDecoder owner, SpriteIds spriteIds) {
        this.owner = owner;
        this.spriteIds = spriteIds;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
}
