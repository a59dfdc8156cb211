/**
 * Provides the ability to manage globally registered lightweight boxes 
 */
public final class Registry {

    private static PropertyMap registry = new PropertyMap();

    /**
     * Saves (or rewrites) unique lightweight box in global collection.
     * @param state box to register
     */
    public static void save(ThrottleState state) {
        registry.store(new Short(state.id), state);
    }

    /**
     * Returns instance of lightweight box by its unique identifier.
     * @param id identifier
     * @return instance
     */
    public static ThrottleState lookup(short id) {
        return (ThrottleState) registry.lookup(new Short(id));
    }
}
