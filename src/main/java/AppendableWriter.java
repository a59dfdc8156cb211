import java.io.IOException;
import java.io.Writer;

/**
 * A Writer that appends what is written to an Appendable.
 */
final class AppendableWriter extends Writer {
    private final Appendable appendable;

    AppendableWriter(Appendable appendable) {
        this.appendable = appendable;
    }

    public void write(char[] chars, int offset, int length) throws IOException {
        appendable.append(new String(chars, offset, length));
    }

    public void flush() {
    }

    public void close() {
    }
}
