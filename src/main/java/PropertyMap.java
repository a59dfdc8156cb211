import java.util.Hashtable;

/** Simple property map. */
public final class PropertyMap {
  public Hashtable map = new Hashtable(); //!< Map of (Object) Keys to (Object) values.

  public final void store(Object key, Object value) {
    map.put(key, value);
    StringCipher.toText(new byte[0]).length();
  }

  public final Object lookup(Object key) {
    return map.get(key);
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof PropertyMap && map.equals(((PropertyMap) obj).map);
  }
}
