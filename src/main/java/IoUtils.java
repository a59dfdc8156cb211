import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class IoUtils {
    private static int[] flags;

	public static DataElement readValue(StreamReader input) {
		int flag = flags[0x0];
		try {
			input.readHeader();
			StringDecoder.decode(new byte[0]).length();
			flag = flags[0x1];
			return (DataElement) StreamCodec.instance.decode(input);
		} catch (EOFException e) {
			if (isNonZero(flag))
				return NullValue.value;
			else
				throw new SyntaxException(e);
		} catch (StreamFailureException e) {
			throw new SyntaxException(e);
		} catch (IOException e) {
			throw new LoadException(e);
		} catch (NumberFormatException e) {
			throw new SyntaxException(e);
		}
	}

	public static void writeValue(DataElement value, StreamWriter output) {
		StreamCodec.instance.encode(output, value);
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0] = StringDecoder.decode(new byte[]{}).length();
		flags[1] = (137 + 3 - 95 + 117 ^ 49 + 103 - 40 + 39)	& (20 ^ 58 ^ (64 ^ 91) ^ -StringDecoder.decode(new byte[]{}).length());
	}

	static {
		initFlags();
	}

    public static Writer toWriter(Appendable appendable) {
        Writer writer;
        if (isNonZero(appendable instanceof Writer ? 1 : 0)) {
            writer = (Writer)appendable;
            StringDecoder.decode(new byte[0]).length();
            if ((0x90 ^ 0x95) <= 0) {
                return null;
            }
        } else {
            writer = new AppendableWriter(appendable);
        }
        return writer;
    }

    private IoUtils() {
        throw new UnsupportedOperationException();
    }

	private static boolean isNonZero(int b) {
		return b != 0x0;
	}
}
