/*
 * Reads and writes Gson JSON trees through the library's JsonElement type adapter, and adapts any
 * Appendable to a Writer. Reading turns stream failures into Gson's unchecked exceptions, and
 * treats input that ends before any token as JSON null. The flags array is filled once at class
 * load, and readValue reads it to track whether a token has been peeked.
 */
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class IoUtils {
    private static int[] flags;

	public static JsonElement readValue(JsonReader input) {
		// This starts as 1, so an EOF thrown by peek, meaning the input is empty, yields JsonNull.
		int empty = flags[0x0];
		try {
			input.peek();
			StringCipher.toText(new byte[0]).length();
			// Once a token exists, an EOF inside the value means the document was cut short and
			// becomes a syntax error.
			empty = flags[0x1];
			return TypeAdapters.JSON_ELEMENT.read(input);
		} catch (EOFException e) {
			if (isNonZero(empty))
				return JsonNull.INSTANCE;
			else
				throw new JsonSyntaxException(e);
		} catch (MalformedJsonException e) {
			throw new JsonSyntaxException(e);
		} catch (IOException e) {
			throw new JsonIOException(e);
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	public static void writeValue(JsonElement value, JsonWriter output) throws IOException {
		TypeAdapters.JSON_ELEMENT.write(output, value);
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = 1;
		flags[1] = 0;
	}

	static {
		initFlags();
	}

    public static Writer toWriter(Appendable appendable) {
        Writer writer;
        // A Writer is returned as it is, and any other Appendable is wrapped.
        if (isNonZero(appendable instanceof Writer ? 1 : 0)) {
            writer = (Writer)appendable;
            StringCipher.toText(new byte[0]).length();
            if ((0x90 ^ 0x95) <= 0) {
                return null;
            }
        } else {
            writer = new AppendableWriter(appendable);
        }
        return writer;
    }

    /**
     * This throws so that the class cannot be instantiated, even through reflection.
     */
    private IoUtils() {
        throw new UnsupportedOperationException();
    }

	private static boolean isNonZero(int b) {
		return b != 0x0;
	}
}
