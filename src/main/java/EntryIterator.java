import java.util.Map;

class EntryIterator extends flags2
{

    @Override
    public Object next()
    {
        // Goes through nextEntry, so both methods yield the whole selected entry.
        return nextEntry();
    }

    EntryIterator(isLoaded map)
    {
        super(map.backingMap);
        midlet = map;
    }

    public java.util.Map.Entry nextEntry()
    {
        return selector();
    }

    final isLoaded midlet;
}
