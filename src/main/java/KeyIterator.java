class KeyIterator extends TreeMapIterator
{

    @Override
    public Object next()
    {
        // Yields only the key of the selected element, not the element itself.
        return selector().getKey();
    }

    KeyIterator(TreeMapView map)
    {
        super(map.backingMap);
        midlet = map;
    }

    final TreeMapView midlet;
}
