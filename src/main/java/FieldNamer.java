/*
 * Maps a reflected field to the name callers should use for it.
 */
import java.lang.reflect.Field;

public interface FieldNamer {
    String nameOf(Field field);
}
