/*
 * Collects fetch outcomes: a set of distinct result codes and two timing lists that callers fill
 * through the getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FeedFetchStats {
    private final Set<Integer> results = new HashSet<>();

    private final List<Long> freshTimes = new ArrayList<>();
    private final List<Long> cachedTimes = new ArrayList<>();

    /**
     * Returns the live list, so callers add times to it directly; the same holds for
     * getCachedTimes.
     */
    public List<Long> getFreshTimes() {
        return freshTimes;
    }

    public List<Long> getCachedTimes() {
        return cachedTimes;
    }

    /**
     * Marks that a fetch ended with the given result; a result is recorded once however often it
     * recurs.
     */
    public void markResult(int result) {
        results.add(result);
    }
}
