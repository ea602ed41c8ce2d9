package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes both key and extra from the session task.
 */
class SearchEvent {
    public final TrackedKey searchKey;
    /** The kinds of search that the stats record for this search. */
    final List<Integer> searchTypes = new ArrayList<>();

    SearchEvent(SessionTask sessionTask) {
        searchKey = new TrackedKey(sessionTask.key, sessionTask.extra);
    }

    void addSearchType(int type) {
        searchTypes.add(type);
    }
}
