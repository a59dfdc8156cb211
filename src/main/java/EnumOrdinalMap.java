/**
 * Builds a lookup table from each Mode constant's ordinal to a case number from 1 to 10, as used
 * by a switch over Mode. The static initializer first fills numbers. It then sizes the table to
 * Mode.values() and stores numbers[i] at the ordinal of the i-th named constant. Each store sits
 * in its own labeled block, so a NoSuchFieldError for one constant skips only that slot and leaves
 * it 0, while later constants are still mapped.
 */
class EnumOrdinalMap {
  // Maps Mode ordinals to switch case numbers
  static final int[] MODE_SWITCH_MAP;
  /**
   * Filled by initNumbers before the table is built; index i holds case number i + 1.
   */
  private static int[] numbers;

  static {
    // Must run first: numbers is null until initNumbers returns, and every store below reads it.
    initNumbers();
    // Sized by the runtime count of constants, so any slot not assigned below stays 0, which
    // matches none of the case numbers 1 to 10.
    MODE_SWITCH_MAP = new int[Mode.values().length];
    done: {
      mapFirst: {
        try {
          MODE_SWITCH_MAP[Mode.FIRST.ordinal()] = numbers[0];
        } catch (NoSuchFieldError e) {
          // constant missing at runtime: leave its slot unmapped
          break mapFirst;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (null != null) {
          break done;
        }
      }
      mapSecond: {
        try {
          MODE_SWITCH_MAP[Mode.SECOND.ordinal()] = numbers[1];
        } catch (NoSuchFieldError e) {
          break mapSecond;
        }
        StringCipher.toText(new byte[0])
            .length();
        // (0xbb ^ 0x87) and (0xb6 ^ 0x8a) are both 0x3c, so the AND with its complement is 0 and
        // control goes on to mapThird.
        if (((0xbb ^ 0x87) & ~(0xb6 ^ 0x8a)) != 0) {
          break done;
        }
      }
      mapThird: {
        try {
          MODE_SWITCH_MAP[Mode.THIRD.ordinal()] = numbers[2];
        } catch (NoSuchFieldError e) {
          break mapThird;
        }
        StringCipher.toText(new byte[0])
            .length();
        if ((0x30 ^ 0x34) < 0) {
          break done;
        }
      }
      mapFourth: {
        try {
          MODE_SWITCH_MAP[Mode.FOURTH.ordinal()] = numbers[3];
        } catch (NoSuchFieldError e) {
          break mapFourth;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (1 <= 0) {
          break done;
        }
      }
      mapFifth: {
        try {
          MODE_SWITCH_MAP[Mode.FIFTH.ordinal()] = numbers[4];
        } catch (NoSuchFieldError e) {
          break mapFifth;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (((0x53 ^ 0x44) & ~(0x1c ^ 0xb))
            >= 1) {
          break done;
        }
      }
      mapSixth: {
        try {
          MODE_SWITCH_MAP[Mode.SIXTH.ordinal()] = numbers[5];
        } catch (NoSuchFieldError e) {
          break mapSixth;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (StringCipher.toText(new byte[]{}).length() == ((0xd8 ^ 0x9e ^ (0xff ^ 0x8f)) & (0x80 ^ 0xc0 ^ (0x33 ^ 0x45)
            ^ -StringCipher.toText(new byte[]{}).length()))) {
          break done;
        }
      }
      mapSeventh: {
        try {
          MODE_SWITCH_MAP[Mode.SEVENTH.ordinal()] = numbers[6];
        } catch (NoSuchFieldError e) {
          break mapSeventh;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (StringCipher.toText(new byte[]{}).length()
            != StringCipher.toText(new byte[]{}).length()) {
          break done;
        }
      }
      mapEighth: {
        try {
          MODE_SWITCH_MAP[Mode.EIGHTH.ordinal()] = numbers[7];
        } catch (NoSuchFieldError e) {
          break mapEighth;
        }
        StringCipher.toText(new byte[0])
            .length();
        // The left sum is 186 and the right is 190; 186 ^ 190 is 4, and -4 > 0 is false.
        if (-(141 + 133 - 163 + 75 ^ 84 + 136 - 152 + 122) > 0) {
          break done;
        }
      }
      mapNinth: {
        try {
          MODE_SWITCH_MAP[Mode.NINTH.ordinal()] = numbers[8];
        } catch (NoSuchFieldError e) {
          break mapNinth;
        }
        StringCipher.toText(new byte[0])
            .length();
        if (1 == ((0x42 ^ 0x15) & ~(0x15 ^ 0x42))) {
          break done;
        }
      }
      mapTenth: {
        try {
          MODE_SWITCH_MAP[Mode.TENTH.ordinal()] = numbers[9];
        } catch (NoSuchFieldError e) {
          break mapTenth;
        }
        StringCipher.toText(new byte[0])
            .length();
      }
    }
  }

  private static void initNumbers() {
    // Ten entries, one per named constant, indexed in the order the blocks above read them.
    numbers = new int[10];
    numbers[0] = 1;
    numbers[1] = 2;
    numbers[2] = 3;
    // 0xb7 ^ 0xb3 is 4.
    numbers[3] = 0xb7
        ^ 0xb3;
    // 0xad ^ 0x9a is 0x37 and 0x9d ^ 0xaf is 0x32, and XOR of the two gives 5; the next four
    // entries work out the same way to 6, 7, 8 and 9.
    numbers[4] = 0xad
        ^ 0x9a ^ (0x9d ^ 0xaf);
    numbers[5] = 0x9c
        ^ 0x9a;
    numbers[6] = 0x55
        ^ 0x52;
    numbers[7] = 0x1f
        ^ 0x17;
    numbers[8] = 0xcd
        ^ 0xc4;
    // Addition binds tighter than ^, so this is 168 ^ 162, which is 10.
    numbers[9] = 131
        + 56 - 53 + 34 ^ 92 + 131 - 204 + 143;
  }
}
