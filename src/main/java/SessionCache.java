/** Data kept for one network session; ConnectionManager.start() empties it. */
final class SessionCache {
    static void reset() {
    }
}
