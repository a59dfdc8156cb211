package com.google.gson.stream;

import java.io.IOException;

/**
 * The reader's peek state, which JsonReader keeps to its own package.
 */
public final class PeekState {

    private PeekState() {
    }

    public static int get(JsonReader reader) {
        return reader.peeked;
    }

    public static void set(JsonReader reader, int state) {
        reader.peeked = state;
    }

    public static int resolve(JsonReader reader) throws IOException {
        return reader.doPeek();
    }

    public static String location(JsonReader reader) {
        return reader.locationString();
    }
}
