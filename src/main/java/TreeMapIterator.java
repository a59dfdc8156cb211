import com.google.gson.internal.LinkedTreeMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries of a tree map in the map's order.
 */
abstract class TreeMapIterator implements Iterator {
    private final Iterator entries;

    TreeMapIterator(LinkedTreeMap map) {
        entries = map.entrySet().iterator();
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    Map.Entry nextNode() {
        return (Map.Entry) entries.next();
    }
}
