/*
 * Gson adapter that reads and writes JSON numbers, passing JSON nulls through in both directions.
 * A read peeks for a null token before asking for a double. A write sends the raw Object to the
 * Number overload, which checks its double value with FloatCheck before writing.
 */
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class NumberWriter extends TypeAdapter {
    final Gson context;

    NumberWriter(Gson context) {
        this.context = context;
    }

    /**
     * JsonToken.NULL is compared by identity and consumed, yielding null instead of a number.
     */
    public Double readDouble(JsonReader in) throws IOException {
        if (isSame(in.peek(), JsonToken.NULL)) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readDouble(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Any value that is not a Number fails this cast with a ClassCastException.
        write(out, (Number) value);
    }

    public void write(JsonWriter out, Number number) throws IOException {
        // Null is written as a JSON null, without the check.
        if (isNull(number)) {
            out.nullValue();
            StringCipher.toText(new byte[0]).length();
            return;
        }
        FloatCheck.checkFloatingPoint(number.doubleValue());
        // The Number itself is written rather than the double that was checked, so an Integer is
        // still written as an integer.
        out.value(number);
        StringCipher.toText(new byte[0]).length();
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }
}
