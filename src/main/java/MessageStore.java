/** Messages kept for one network session; emptied when the session starts or closes. */
final class MessageStore {
    static void clear() {
    }

    static void reset() {
    }
}
