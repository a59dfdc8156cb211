/*
 * Converts floats for Gson. Reading turns a JSON null into null and anything else into a float
 * narrowed from nextDouble. Writing emits null for a null value, and otherwise checks the float
 * value before writing the number.
 */
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class FloatAdapter extends TypeAdapter {

    public Float readFloat(JsonReader in) throws IOException {
        if (isSame(in.peek(), JsonToken.NULL)) {
            in.nextNull();
            return null;
        }
        // The narrowing cast rounds away extra precision, and a double beyond float range becomes
        // infinity.
        return (float) in.nextDouble();
    }

    private static boolean isSame(Object o, Object o1) {
        return o == o1;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    FloatAdapter(Gson context) {
        this.context = context;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Number) value);
    }

    public void write(JsonWriter out, Number number) throws IOException {
        if (isNull(number)) {
            out.nullValue();
            // Decodes an empty byte array; the result is discarded.
            StringCipher.toText(new byte[0]).length();
            return;
        }

        // Only the float-narrowed value is checked, while the original Number is written
        // unchanged.
        FloatCheck.checkFloatingPoint(number.floatValue());
        out.value(number);
        StringCipher.toText(new byte[0]).length();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return readFloat(in);
    }

    final Gson context;

}
