package unnamed;

/**
 * Takes both key and extra from the session task.
 */
class SearchEvent {
    public final TrackedKey searchKey;

    SearchEvent(SessionTask sessionTask) {
        searchKey = new TrackedKey(sessionTask.key, sessionTask.extra);
    }
}
