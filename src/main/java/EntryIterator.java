/*
 * Walks a TreeMapView's backing map and returns the nodes from nextNode as map entries.
 */
import java.util.Map;

class EntryIterator extends TreeMapIterator
{

    @Override
    public Object next()
    {
        return nextEntry();
    }

    EntryIterator(TreeMapView map)
    {
        // The superclass gets only the backing map, so the view is stored separately.
        super(map.backingMap);
        view = map;
    }

    public java.util.Map.Entry nextEntry()
    {
        return nextNode();
    }

    final TreeMapView view;
}
