/**
 * Menu screen that moves a row cursor and, on some rows, an entry or option index, wrapping around
 * at both ends.
 */
public final class PlayScreen extends GameScreen implements TaskListener {

    private static StringTable keyBytes;

    private SpriteItem canvas;

    /** Selected option */
    private static int Options;

    /** Selected entry of Constants.dy */
    private static int argOffsets;

    /** Selected row */
    private static int cursor;

    /** Shared integer constants */
    private static int[] codeTable;

    @Override
    public final void decodeChunk() {

        // Previous row, wrapping around to the last
        if (isNonZero(Input.keys[codeTable[0]] ? 1 : 0)
                && isNegative(cursor -= codeTable[4])) {

            cursor = Constants.entries.length - codeTable[4];
        }

        // Next row, wrapping around to the first
        if (isNonZero(Input.keys[codeTable[33]] ? 1 : 0)
                && isAtLeast(cursor += codeTable[4], Constants.entries.length)) {

            cursor = codeTable[1];
        }

        if (isZero(cursor)) {

            activeState = keyBytes.state;
            // Runs on every call while this row stays selected, not only when the row is entered.
            keyBytes.onShow();
        }

        if (isEqual(cursor, codeTable[4])) {

            // Previous entry, wrapping around to the last
            if (isNonZero(Input.keys[codeTable[2]] ? 1 : 0)
                    && isNegative(argOffsets -= codeTable[4])) {

                argOffsets = Constants.dy.length
                    - codeTable[4];
            }

            // Next entry, wrapping around to the first
            if (isNonZero(Input.keys[codeTable[34]] ? 1 : 0)
                    && isGreaterThan(argOffsets += codeTable[4],
                        Constants.dy.length - codeTable[4])) {

                argOffsets = codeTable[1];
            }

            // Cleared on every call while this row is selected.
            activeState = null;
        }

        if (isEqual(cursor, codeTable[0])) {

            // Previous option, wrapping around to the last
            if (isNonZero(Input.keys[codeTable[2]] ? 1 : 0)
                    && isNegative(Options -= codeTable[4])) {

                Options = Constants
                    .choices[codeTable[1]].length
                    - codeTable[4];
            }

            // Next option, wrapping around to the first
            if (isNonZero(Input.keys[codeTable[34]] ? 1 : 0)
                    && isGreaterThan(Options += codeTable[4],
                        Constants.choices[codeTable[1]].length
                        - codeTable[4])) {

                Options = codeTable[1];
            }
        }

        // Pointer pressed inside the first row
        if (isNonZero(Input.pressed ? 1 : 0)
                && isNonZero(Input.isInside(Layout.x + codeTable[35],
                    Layout.y + codeTable[36],
                    Layout.width - codeTable[35],
                    GameScreen.lineHeight)
                    ? 1 : 0)) {

            // Runs after key navigation, so a press overrides the row the keys chose on this call.
            // The row checks above see the new row only on the next call.
            cursor = codeTable[1];
        }

        super.decodeChunk();

        // Input advances only after every check here and in the superclass, so they all read the
        // same input.
        Input.update();
        Input.reset();
    }

}
