import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads the elements of a collection with the element type's adapter. Writes each element with its
 * runtime class's adapter where that class differs from the element type, unless that adapter is the
 * reflective one and the element type's is not.
 */
final class ElementTypeAdapter extends TypeAdapter {
    private final Gson context;
    private final TypeAdapter delegate;
    private final Type type;

    ElementTypeAdapter(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = delegate;
        if (value != null && (type instanceof Class || type instanceof TypeVariable) && value.getClass() != type) {
            TypeAdapter runtime = context.getAdapter(value.getClass());
            if (!(runtime instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtime;
            }
        }
        chosen.write(out, value);
    }
}
