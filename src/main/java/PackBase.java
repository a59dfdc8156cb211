/**
 * Base of the values a data pack holds.
 */
abstract class PackBase {

    /**
     * Returns a deep copy of this value.
     */
    public abstract PackBase deepCopy();
}
