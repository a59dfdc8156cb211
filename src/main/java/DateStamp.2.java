public final class DateStamp {
  private static int[] flags;
  public int current;


  // Builds the table of encoded integer constants used by the rest of the class.
  private static void fillKeyTable() {
    flags = new int[40];
    flags[0] = ((236 ^ 189) & ~(254 ^ 175) ^ (243 ^ 163)) & (8 ^ 45 ^ (243 ^ 134) ^ -StringCipher.toText(new byte[]{}).length());
    flags[1] = StringCipher.toText(new byte[]{}).length();
    flags[2] = 20 ^ 18;
    flags[3] = 28 ^ 49 ^ (69 ^ 111);
    flags[4] = 193 + 137 - 266 + 143 ^ 21 + 191 - 117 + 104;
    flags[5] = 123 + 40 - 60 + 45 ^ 139 + 88 - 99 + 29;
    flags[6] = 185 ^ 170;
    flags[7] = 36 ^ 46;
    flags[8] = 7 + 17 - -144 + 15 ^ 78 + 151 - 130 + 89;
    flags[9] = 164 ^ 168;
    flags[10] = 175 + 42 - 196 + 163 ^ 29 + 6 - -138 + 8;
    flags[11] = 37 + 3 - 10 + 129 ^ 141 + 136 - 237 + 105;
    flags[12] = 245 ^ 166 ^ (229 ^ 185);
    flags[13] = 24 ^ 93 ^ (71 ^ 19);
    flags[14] = 191 ^ 173;
    flags[15] = 118 + 82 - 68 + 35 ^ 11 + 126 - 135 + 177;
    flags[16] = 72 + 3 - -30 + 68 ^ 173 + 113 - 237 + 135;
    flags[17] = 106 ^ 97 ^ (13 ^ 16);
    flags[18] = 69 ^ 82;
    flags[19] = 49 + 20 - 37 + 97 ^ 85 + 84 - 159 + 143;
    flags[20] = 112 ^ 105;
    flags[21] = 116 ^ 108 ^ StringCipher.toText(new byte[]{}).length();
    flags[22] = 94 ^ 7 ^ (20 ^ 93);
    flags[23] = StringCipher.toText(new byte[]{}).length();
    flags[24] = 126 + 116 - 105 + 13;
    flags[25] = 16 ^ 21;
    flags[26] = 35 ^ 118;
    flags[27] = -StringCipher.toText(new byte[]{}).length();
    flags[28] = 77 ^ 31 ^ (218 ^ 149);
    flags[29] = 62 + 133 - 192 + 170 ^ 88 + 18 - 32 + 66;
    flags[30] = 170 ^ 136;
    flags[31] = StringCipher.toText(new byte[]{}).length();
    flags[32] = 29 ^ 94 ^ (95 ^ 24);
    flags[33] = 179 ^ 148;
    flags[34] = 122 + 46 - 117 + 82 ^ 134 + 96 - 98 + 26;
    flags[35] = 97 ^ 125;
    flags[36] = 102 ^ 15 ^ (82 ^ 27);
    flags[37] = 29 ^ 106 ^ (242 ^ 173);
    flags[38] = 21 ^ 39;
    flags[39] = 10 ^ 54;
  }
}
