/**
 * Builds a lookup from each Mode constant's ordinal to a switch case number, filled once in the
 * static initializer from the numbers array; initNumbers must run first because every slot is
 * copied from that array.
 */
class SwitchMapHolder
{
    private static int[] numbers;
    // Maps each Mode constant's ordinal to its case index in a switch.
    static final int[] MODE_SWITCH_MAP;
    
    static {
        // Runs before the table fills; otherwise numbers is still null and the first read throws.
        initNumbers();
        // Sized by Mode.values(), so every ordinal is a valid index, and any slot never assigned
        // keeps 0.
        MODE_SWITCH_MAP = new int[Mode.values().length];
        outer: {
            first: {
                try {
                    // For example, FIRST's ordinal slot gets numbers[0], which is 1; SECOND gets 2
                    // and THIRD gets 3.
                    MODE_SWITCH_MAP[Mode.FIRST.ordinal()] = numbers[0];
                }
                catch (NoSuchFieldError noSuchFieldError) {
                    // If the constant is missing at run time, its slot stays 0 and control moves
                    // on to the next constant's block.
                    break first;
                }
                StringCipher.toText(new byte[0]).length();
                if ((53 + 116 - 141 + 149 ^ 95 + 168 - 94 + 12) != (61 + 2 - 2 + 99 ^ 50 + 40 - -67 + 7)) {
                    break outer;
                }
            }
            second: {
                try {
                    MODE_SWITCH_MAP[Mode.SECOND.ordinal()] = numbers[1];
                }
                catch (NoSuchFieldError noSuchFieldError2) {
                    break second;
                }
                StringCipher.toText(new byte[0]).length();
                if ((0xd ^ 9) < 0) {
                    break outer;
                }
            }
            third: {
                try {
                    MODE_SWITCH_MAP[Mode.THIRD.ordinal()] = numbers[2];
                }
                catch (NoSuchFieldError noSuchFieldError3) {
                    break third;
                }
                StringCipher.toText(new byte[0]).length();
                if (StringCipher.toText(new byte[]{}).length() < 0) {}
            }
        }
    }
    
    private static void initNumbers() {
        // Holds three values, read by index 0, 1 and 2 in the order FIRST, SECOND, THIRD.
        numbers = new int[3];
        numbers[0] = 1;
        numbers[1] = 2;
        numbers[2] = 3;
    }
}
