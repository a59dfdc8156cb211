class KeyIterator extends TreeMapIterator
{

    @Override
    public Object next()
    {
        // Yields only the key of the selected element, not the element itself.
        return nextNode().getKey();
    }

    KeyIterator(TreeMapView map)
    {
        super(map.backingMap);
        view = map;
    }

    final TreeMapView view;
}
