import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class StreamFilter extends TypeAdapter {
    // resolved lazily on first use
    private TypeAdapter frameIndex;

    final TypeAdapterFactory owner;

    final boolean active;
    final boolean dirty;

    final Gson mode;
    final TypeToken cursor;

    StreamFilter(TypeAdapterFactory owner, boolean active, boolean dirty, Gson mode, TypeToken cursor) {
        this.owner = owner;
        this.active = active;
        this.dirty = dirty;
        this.mode = mode;
        this.cursor = cursor;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private TypeAdapter source() {
        TypeAdapter cached = this.frameIndex;
        TypeAdapter resolved;
        if (isNotNull(cached)) {
            resolved = cached;
            StringCipher.toText(new byte[0]).length();
            // always false for non-negative lengths
            if (StringCipher.toText(new byte[] {  }).length() < -StringCipher.toText(new byte[] {  }).length()) {
                return null;
            }
        } else {
            this.frameIndex = resolved = this.mode.getDelegateAdapter(this.owner, this.cursor);
        }
        return resolved;
    }

    @Override
    public void write(JsonWriter output, Object value) throws IOException {
        if (isNonZero(this.dirty ? 1 : 0)) {
            output.nullValue();
            StringCipher.toText(new byte[] {  }).length();
            return;
        }
        this.source().write(output, value);
    }

    @Override
    public Object read(JsonReader input) throws IOException {
        if (isNonZero(this.active ? 1 : 0)) {
            input.skipValue();
            return null;
        }
        return this.source().read(input);
    }
}
