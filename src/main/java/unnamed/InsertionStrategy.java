/*
 * Records the uptime of each ad unit event, and permits insertion only when at least 200 ms have
 * passed since the last one.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Decides whether ads may be inserted into a feed now: not while the events of its ad units
 * follow one another closely, which means the feed is being scrolled fast.
 */
final class InsertionStrategy implements AdViewEventListener {
    /**
     * Events closer together than this mean fast scrolling.
     */
    private static final long MIN_EVENT_GAP_MS = 200;

    /**
     * Starting at -200 permits insertion even at uptime 0, since 0 - (-200) = 200 meets the gap.
     */
    private long lastEventTime = -MIN_EVENT_GAP_MS;

    @Override
    public void onEvent(AdUnit unit) {
        this.lastEventTime = SystemClock.uptimeMillis();
    }

    @Override
    public boolean allowsInsertion() {
        return SystemClock.uptimeMillis() - this.lastEventTime >= MIN_EVENT_GAP_MS;
    }
}
