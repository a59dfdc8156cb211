public final class PlayScreen extends GameScreen implements TaskListener {
    private cm layer;
    private static StringTable strings;
    private cm canvas;
    private static int position;
    private static int[][] frames2;
    private static int argOffsets;
    private static int cursor;
    private static int[] codeTable;

    @Override
    public final void update(int event, Object data) {
        int code = event;
        // Event codes 0x1f40 to 0x1f43 each select one action
        if (isNotEqual(code, ~0x85 & 0x1fc5)) {
            if (isNotEqual(code, ~0x2000 & 0x3f41)) {
                if (isNotEqual(code, ~0x6021 & 0x7f63)) {
                    if (isNotEqual(code, ~0xa0 & 0x1fe3)) {
                        TextCodec.toText(new byte[0]).length();
                        if (TextCodec.toText(new byte[]{}).length() < TextCodec.toText(new byte[]{}).length()) {
                            return;
                        }
                    } else {
                        count = codeTable[0];
                        cursor = codeTable[0];
                        // Advance the position and wrap it back once it passes the end of the current table
                        if (isEqual(count, cursor)
                                && isAtLeast(position += codeTable[4],
                                        Tables.tables[codeTable[1]].length - codeTable[4])) {
                            position = codeTable[1];
                        }
                    }
                } else {
                    count = codeTable[4];
                    cursor = codeTable[4];
                    // Step back one row and wrap to the last one when it goes below zero
                    if (isEqual(count, cursor) && isNegative(argOffsets -= codeTable[4])) {
                        argOffsets = Tables.palette.length - codeTable[4];
                        return;
                    }
                }
                return;
            }
            if (isSet(Runner.initTable().active ? 1 : 0)) {
                Session.sink.flush();
                return;
            }
            Runner.initTable().run();
            return;
        }
        Messenger.getInstance().sendStringWithBytes(strings.getSource(), argOffsets, frames2[argOffsets][position]);
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }
}
