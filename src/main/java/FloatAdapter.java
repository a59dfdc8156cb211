import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class FloatAdapter extends TypeAdapter {

    public Float nextChunk(JsonReader keyA) throws IOException {
        // A null token is consumed and read as null, not zero.
        if (keyBytes(keyA.peek(), JsonToken.NULL)) {
            keyA.nextNull();
            return null;
        }
        // Narrowing to float can lose precision.
        return (float) keyA.nextDouble();
    }

    private static boolean keyBytes(Object o, Object o1) {
        return o == o1;
    }

    private static boolean label(Object o) {
        return o == null;
    }

    FloatAdapter(Gson canvas) {
        this.canvas = canvas;
    }

    @Override
    public void write(JsonWriter packet, Object o) throws IOException {
        nextChunk(packet, (Number) o);
    }

    public void nextChunk(JsonWriter packet, Number number) throws IOException {
        if (label(number)) {
            packet.nullValue();
            // Decodes an empty byte array; the result is discarded.
            StringCipher.toText(new byte[0]).length();
            return;
        }

        // The check runs on the float value, but the original Number is written unchanged.
        FloatCheck.checkFloatingPoint(number.floatValue());
        packet.value(number);
        StringCipher.toText(new byte[0]).length();
    }

    @Override
    public Object read(JsonReader keyA) throws IOException {
        return nextChunk(keyA);
    }

    final Gson canvas;

}
