/*
 * Adds String-keyed get and put wrappers to a raw Hashtable, each delegating straight to the
 * inherited method while holding the table's own lock.
 */
import java.util.Hashtable;

public final class StringTable2 extends Hashtable {

  final synchronized public Object getValue(String key)
  {
    return super.get(key);
  }

  @Override
  final synchronized public void clear()
  {
    super.clear();
  }

  final synchronized public Object putValue(String key, Object value)
  {
    return super.put(key, value);
  }

  @Override
  final synchronized public Object remove(Object key)
  {
    return super.remove(key);
  }
}
