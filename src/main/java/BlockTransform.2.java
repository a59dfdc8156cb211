public final class BlockTransform extends GameScreen implements TaskListener {

    private SpriteItem buffer;

    private static int[] codeTable;
    private static String[] count2;

    private static void initStrings(
    ) {
        count2 = new String[codeTable[ 7 ]];

        count2[ codeTable[ 1 ] ] = StringCipher.toText(new byte[0]);
        count2[ codeTable[ 4 ] ] = StringCipher.toText(new byte[0]);

        count2[ codeTable[ 0 ] ] = StringCipher.toText(new byte[]{            });
    }

    // Lazily creates the shared instance on first access.
    public static BlockTransform getInstance(
    ) {
        if ( isNull( instance ) ) {
            instance = new BlockTransform();
        }

        return instance;
    }
}
