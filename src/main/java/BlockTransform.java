public final class BlockTransform extends GameScreen implements TaskListener {
    private static int[][] animations;
    private static int[] animationPlayer;
    private static int[] codeTable;
    private static int[] animationSequence;

    // Builds the static lookup tables from the constant table
    static {
        // The reads of codeTable below need these calls to have filled it first; otherwise the
        // first read throws NullPointerException.
        initConstants();
        initTables();
        // Only two rows are assigned; any other row stays null.
        int[][] table = new int[BlockTransform.codeTable[0]][];
        int firstIndex = BlockTransform.codeTable[1];
        // codeTable[0] serves both as the outer length and as a column index here, so each row
        // length codeTable[2] must exceed it.
        int[] firstRow = new int[BlockTransform.codeTable[2]];
        firstRow[BlockTransform.codeTable[1]] = BlockTransform.codeTable[3];
        firstRow[BlockTransform.codeTable[4]] = BlockTransform.codeTable[5];
        firstRow[BlockTransform.codeTable[0]] = BlockTransform.codeTable[6];
        firstRow[BlockTransform.codeTable[7]] = BlockTransform.codeTable[8];
        table[firstIndex] = firstRow;
        int secondIndex = BlockTransform.codeTable[4];
        int[] secondRow = new int[BlockTransform.codeTable[2]];
        secondRow[BlockTransform.codeTable[1]] = BlockTransform.codeTable[0];
        secondRow[BlockTransform.codeTable[4]] = BlockTransform.codeTable[9];
        secondRow[BlockTransform.codeTable[0]] = BlockTransform.codeTable[10];
        secondRow[BlockTransform.codeTable[7]] = BlockTransform.codeTable[11];
        table[secondIndex] = secondRow;
        animations = table;
        int[] sequence = new int[BlockTransform.codeTable[0]];
        sequence[BlockTransform.codeTable[1]] = BlockTransform.codeTable[12];
        animationSequence = sequence;
        int[] player = new int[BlockTransform.codeTable[0]];
        player[BlockTransform.codeTable[1]] = BlockTransform.codeTable[13];
        player[BlockTransform.codeTable[4]] = BlockTransform.codeTable[4];
        animationPlayer = player;
    }
}
