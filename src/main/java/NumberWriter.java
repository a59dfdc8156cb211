import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class NumberWriter extends TypeAdapter {
    final Gson sink;

    NumberWriter(Gson sink) {
        this.sink = sink;
    }

    /**
     * JsonToken.NULL is compared by identity and consumed, yielding null instead of a number.
     */
    public Double readDouble(JsonReader source) throws IOException {
        if (isSame(source.peek(), JsonToken.NULL)) {
            source.nextNull();
            return null;
        }
        return source.nextDouble();
    }

    @Override
    public Object read(JsonReader source) throws IOException {
        return readDouble(source);
    }

    @Override
    public void write(JsonWriter acceptor, Object value) throws IOException {
        write(acceptor, (Number) value);
    }

    public void write(JsonWriter acceptor, Number number) throws IOException {
        // Null is written as a JSON null, without the check.
        if (isNull(number)) {
            acceptor.nullValue();
            StringCipher.toText(new byte[0]).length();
            return;
        }
        FloatCheck.checkFloatingPoint(number.doubleValue());
        acceptor.value(number);
        StringCipher.toText(new byte[0]).length();
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }
}
