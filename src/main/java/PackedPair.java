/**
 * Plain holder of two key fields and a byte flag, with no behaviour.
 */
public final class PackedPair {

    public int keyA;
    public byte keyB;
    public byte enabled2;
}
