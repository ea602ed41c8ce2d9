/*
 * Owns one instance of each statistics group, created with the provider and returned by the
 * getters as the same live objects every time, so every caller fills the same counters. Startup
 * and state values use two separate StateValues. Timing statistics are kept per metric in a map
 * that grows as new metrics appear.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the stats that the start page event handler fills in.
 */
public class StatsProvider {
    private final SessionStats sessionStats = new SessionStats();
    private final ContentStats contentStats = new ContentStats();
    private final NavigationStats navigationStats = new NavigationStats();
    private final EventStats eventStats = new EventStats();
    private final UiStats uiStats = new UiStats();
    private final SearchStats searchStats = new SearchStats();
    /**
     * Two distinct StateValues objects, so a slot set in the startup stats does not appear in the
     * state stats.
     */
    private final StateValues startupStats = new StateValues();
    private final StateValues stateStats = new StateValues();
    private final Map<TimingMetric, TimingStats> timingStats = new HashMap<>();

    public SessionStats getSessionStats() {
        return sessionStats;
    }

    public ContentStats getContentStats() {
        return contentStats;
    }

    public NavigationStats getNavigationStats() {
        return navigationStats;
    }

    public EventStats getEventStats() {
        return eventStats;
    }

    public UiStats getUiStats() {
        return uiStats;
    }

    public SearchStats getSearchStats() {
        return searchStats;
    }

    public StateValues getStartupStats() {
        return startupStats;
    }

    public StateValues getStateStats() {
        return stateStats;
    }

    /**
     * The timing stats of the event's metric, created on first use.
     */
    public TimingStats getStatsFor(TimingEvent event) {
        // Looks up by the event's metric; two events with the same metric share and update one
        // TimingStats.
        TimingStats stats = timingStats.get(event.metric);
        if (stats == null) {
            // The first event of a metric creates an empty TimingStats and stores it, so later
            // lookups return that same object.
            stats = new TimingStats();
            timingStats.put(event.metric, stats);
        }
        return stats;
    }
}
