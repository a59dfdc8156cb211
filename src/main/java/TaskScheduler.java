/** Gives the send loop its turn before each queued message. */
final class TaskScheduler {
    static void awaitTurn() {
        Thread.yield();
    }
}
