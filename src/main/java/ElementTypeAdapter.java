import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads and writes the elements of a collection with the element type's adapter.
 */
final class ElementTypeAdapter extends TypeAdapter {
    private final TypeAdapter delegate;

    ElementTypeAdapter(Gson context, TypeAdapter delegate, Type type) {
        this.delegate = delegate;
    }

    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
