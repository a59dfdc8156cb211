class KeyIterator extends flags2
{

    @Override
    public Object next()
    {
        // Yields only the Options field of the selected element, not the element itself.
        return selector().Options;
    }

    KeyIterator(isDirty map)
    {
        super(map.backingMap);
        midlet = map;
    }

    final isDirty midlet;
}
