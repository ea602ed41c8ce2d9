/*
 * Keeps followed sources and registered listeners in two plain lists with no locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The news sources that the user follows, and the listeners to tell when they change.
 */
public final class FeedManager {
    private final List<FeedSource> sources = new ArrayList<>();
    private final List<FeedSourcesListener> listeners = new ArrayList<>();

    /**
     * Returns a read-only view rather than a copy, so callers see later changes to the list but
     * cannot add or remove sources through it.
     */
    public final List<FeedSource> getSources() {
        return Collections.unmodifiableList(sources);
    }

    public final void addListener(FeedSourcesListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(FeedSourcesListener listener) {
        listeners.remove(listener);
    }
}
