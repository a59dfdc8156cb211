/*
 * Wraps another Gson adapter for one type so that writing or reading can be switched off. When
 * writing is skipped, write emits a JSON null, and when reading is skipped, read consumes the
 * value and returns null. Otherwise both calls go to a delegate adapter. The delegate comes from
 * getDelegateAdapter with the owning factory, so Gson returns the next adapter after that factory
 * rather than this one. It is looked up on first use and cached.
 */
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class StreamFilter extends TypeAdapter {
    // resolved lazily on first use
    private TypeAdapter delegate;

    /**
     * Passed to getDelegateAdapter so Gson skips this factory and does not hand back this same
     * filter.
     */
    final TypeAdapterFactory owner;

    final boolean skipDeserialize;
    final boolean skipSerialize;

    final Gson context;
    final TypeToken type;

    StreamFilter(TypeAdapterFactory owner, boolean skipDeserialize, boolean skipSerialize, Gson context, TypeToken type) {
        this.owner = owner;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.context = context;
        this.type = type;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private TypeAdapter delegate() {
        TypeAdapter cached = this.delegate;
        TypeAdapter resolved;
        if (isNotNull(cached)) {
            resolved = cached;
            StringCipher.toText(new byte[0]).length();
            // always false for non-negative lengths
            if (StringCipher.toText(new byte[] {  }).length() < -StringCipher.toText(new byte[] {  }).length()) {
                return null;
            }
        } else {
            // The first call both stores and returns the looked-up adapter, so later calls reuse
            // it.
            this.delegate = resolved = this.context.getDelegateAdapter(this.owner, this.type);
        }
        return resolved;
    }

    @Override
    public void write(JsonWriter output, Object value) throws IOException {
        if (isNonZero(this.skipSerialize ? 1 : 0)) {
            output.nullValue();
            StringCipher.toText(new byte[] {  }).length();
            return;
        }
        // The delegate is only resolved here or in read, so if both directions are skipped, the
        // lookup never happens.
        this.delegate().write(output, value);
    }

    @Override
    public Object read(JsonReader input) throws IOException {
        if (isNonZero(this.skipDeserialize ? 1 : 0)) {
            // skipValue consumes the whole value, nested objects and arrays included, so the
            // reader stays aligned for the next token.
            input.skipValue();
            return null;
        }
        return this.delegate().read(input);
    }
}
