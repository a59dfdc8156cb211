public final class BlockTransform extends GameScreen implements TaskListener {

   private SpriteItem spriteLayer;
    private static StringTable stringTable;
    private SpriteItem canvas;
    private static int  total;
    
    
    private static int[][] frames3;
 

    private static int[] codeTable;

      @Override
      public final void onKeyEvent(int keyCode) {
      stringTable.handleKey(keyCode);
      StringCipher.toText(new byte[0]).length();
   }
   
    // Fills the constant table; each entry is computed from an obscured expression.
    private static void initTables() {
      codeTable = new int[47];
      codeTable[0] = StringCipher.toText(new byte[]{}).length();
      codeTable[1] = (170 ^ 175) & ~(171 ^ 174);
      codeTable[2] = 131 ^ 135;
      codeTable[3] = 103 ^ 86 ^ 85 ^ 111;
      codeTable[4] = StringCipher.toText(new byte[]{}).length();
      codeTable[5] = 18 ^ 8;
      codeTable[6] = 30 + 49 - -12 + 49 ^ 143 + 34 - 69 + 43;
      codeTable[7] = StringCipher.toText(new byte[]{}).length();
      codeTable[8] = 6 ^ 42 ^ 62 ^ 14;
      codeTable[9] = 0 + 56 - -14 + 74 ^ 86 + 57 - 55 + 47;
      codeTable[10] = 6 + 140 - 35 + 32 ^ 132 + 72 - 58 + 5;
      codeTable[11] = 36 + 18 - 50 + 215 ^ 67 + 100 - 133 + 160;
      codeTable[12] = 95 ^ 86;
      codeTable[13] = 236 ^ 130 ^ 78 ^ 42;
      codeTable[14] = 118 + 45 - 114 + 79;
      codeTable[15] = 184 + 192 - 229 + 96 ^ 3 + 131 - 113 + 118;
      codeTable[16] = 150 + 94 - 211 + 137;
      codeTable[17] = 41 + 108 - 145 + 186;
      codeTable[18] = 194 + 78 - 233 + 181;
      codeTable[19] = 84 ^ 70 ^ 95 ^ 41;
      codeTable[20] = 6 ^ 11 ^ 47 ^ 15;
      codeTable[21] = 1 ^ 63;
      codeTable[22] = 137 ^ 181;
      codeTable[23] = -(72 ^ 94) & ~32 & '\u1f75';
      codeTable[24] = ~24704 & '\u7fc1';
      codeTable[25] = -(~3025 & 27635) & ~140 & '\u7fef';
      codeTable[26] = 222 ^ 152;
      codeTable[27] = 65 ^ 27 ^ 66 ^ 6;
      codeTable[28] = ~16432 & '\u5f73';
      codeTable[29] = -(~10081 & 32759) & ~8712 & '\u7bdd';
      codeTable[30] = 36 + 96 - -4 + 24;
      codeTable[31] = 5 ^ 38;
      codeTable[32] = 13 ^ 85;
      codeTable[33] = 219 ^ 155 ^ 253 ^ 181;
      codeTable[34] = 1 + 137 - 40 + 79 ^ 52 + 108 - 53 + 76;
      codeTable[35] = 167 ^ 175 ^ 174 ^ 163;
      codeTable[36] = 6 ^ 31 ^ 210 ^ 138;
      codeTable[37] = 132 ^ 172;
      codeTable[38] = 70 + 125 - 93 + 42 ^ 24 + 34 - 56 + 130;
      codeTable[39] = 142 ^ 156 ^ 90 ^ 122;
      codeTable[40] = -(236 ^ 183 ^ 119 ^ 41);
      codeTable[41] = ~29696 & '\u77dd';
      codeTable[42] = 142 + 142 - 110 + 2 ^ 153 + 54 - 191 + 167;
      codeTable[43] = 246 ^ 186;
      codeTable[44] = 86 ^ 89;
      codeTable[45] = 47 ^ 72 ^ 102 ^ 84;
      codeTable[46] = 228 ^ 166;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isGreater(int value, int limit) {
      return value > limit;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

}
