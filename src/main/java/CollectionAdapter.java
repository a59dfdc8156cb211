/*
 * Turns a Collection into a JSON array by writing each element with an element adapter, and reads
 * a JSON array back into a new collection made by the supplied constructor. In both directions,
 * JSON null stands for a null collection. The constructor wraps the given element adapter in
 * ElementTypeAdapter, and write and read hand off to writeCollection and readCollection.
 */
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;

final class CollectionAdapter
        extends TypeAdapter {

  private final TypeAdapter elementTypeAdapter;
  /**
   * Makes a new, empty collection for each read; its result is cast to Collection.
   */
  private final ObjectConstructor  constructor;


  @Override
  public void write(JsonWriter writer, Object o) throws IOException {
    // Throws ClassCastException when o is not a Collection.
    writeCollection(writer, (Collection) o);
  }

  private static boolean isSame(Object x, Object y) {
    return x == y;
  }

  private static boolean isNull(Object value) {
    return null == value;
  }


  /**
   * A null collection writes JSON null; otherwise elements go out in iterator order, so an empty
   * collection writes [].
   */
  public void writeCollection(JsonWriter writer, Collection collection) throws IOException {
    if (isNull(collection)) {
      writer.nullValue();
      StringCipher.toText(new byte[0])
              .length();
      return;
    }
    writer.beginArray();
    StringCipher.toText(new byte[0])
            .length();
    Iterator it = collection.iterator();
    while (isNonZero(it.hasNext() ? 1 : 0)) {
      elementTypeAdapter.write(writer, it.next());

      StringCipher.toText(new byte[0])
              .length();
      if (null != null) {
        return;
      }
    }
    writer.endArray();
    StringCipher.toText(new byte[0])
            .length();
  }


  @Override
  public Object read(JsonReader reader) throws IOException {
    return readCollection(reader);
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }



  public CollectionAdapter(Gson context, Type elementType, TypeAdapter elementTypeAdapter,
                    ObjectConstructor constructor) {
    // The wrapper is built from the Gson context, the given adapter and the declared element type,
    // and it handles every element.
    this.elementTypeAdapter =
        new ElementTypeAdapter(context, elementTypeAdapter, elementType);
    this.constructor = constructor;
  }

  /**
   * The reader must sit on null or the start of an array, because beginArray throws on any other
   * token.
   */
  public Collection readCollection(JsonReader reader) throws IOException {
    if (isSame(reader.peek(), JsonToken.NULL)) {
      // Consumes the null token so the reader moves past it.
      reader.nextNull();
      return null;
    }

    Collection collection = (Collection) constructor.construct();
    reader.beginArray();
    while (isNonZero(reader.hasNext() ? 1 : 0)) {
      // Keeps array order, but whether duplicates stay depends on the collection's add.
      collection.add(elementTypeAdapter.read(reader));

      StringCipher.toText(new byte[0])
              .length();
      StringCipher.toText(new byte[0])
              .length();
      if (null != null) {
        return null;
      }
    }
    reader.endArray();
    return collection;
  }
}
