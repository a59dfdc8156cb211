/**
 * Mutable shared fields, where startTime records wall-clock milliseconds at construction.
 */
public final class SharedState {
    public short[] shorts;
    public SlotEntry[] slots;
    public BoundsEntry[] bounds;
    public long counter = 0;
    public long startTime = System.currentTimeMillis();
}
