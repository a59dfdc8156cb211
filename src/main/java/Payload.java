/**
 * Holds one byte array, which is null until it is assigned.
 */
public final class Payload {
    public byte[] data;
}
