/*
 * Event built from a ShowTask that wraps the task's key in a TrackedKey.
 */
package unnamed;

class ClearDataEvent {
    public final TrackedKey clearKey;

    ClearDataEvent(ShowTask showTask) {
        clearKey = new TrackedKey(showTask.key);
    }
}
