/*
 * Holds one session's stats: typed sub-records made up front, keyed maps and lists, a generic
 * field map and a consent record. The getters return the live objects, not copies, so callers fill
 * them in place and every holder sees each change. stateValues, sessionInfo and featureState are
 * three separate StateValues objects, so a value put in one does not appear in the others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything recorded about the current session.
 */
public final class SessionStats {
    /**
     * Keyed by field number. set replaces any earlier value for the same field, and values of
     * different types can be mixed.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private final Counters counters = new Counters();
    private final StateValues stateValues = new StateValues();
    private final StateValues sessionInfo = new StateValues();
    private final StateValues featureState = new StateValues();
    private final Timestamps timestamps = new Timestamps();
    private final Timings timings = new Timings();
    private final ActionStats actionStats = new ActionStats();
    private final TabStats tabStats = new TabStats();
    private final FeedStats feedStats = new FeedStats();
    private final PreferenceStats preferenceStats = new PreferenceStats();
    private final Map<String, UrlHistory> histories = new HashMap<>();
    private final Map<String, List<Long>> impressions = new HashMap<>();
    private final List<String> visitedPaths = new ArrayList<>();
    private final List<LaunchRecord> launches = new ArrayList<>();
    private final List<Long> startTimes = new ArrayList<>();
    private final List<Long> endTimes = new ArrayList<>();
    /**
     * Starts null and stays so until setConsentRecord is called.
     */
    private ConsentRecord consentRecord;

    public void set(int field, Object value) {
        values.put(field, value);
    }

    public Counters getCounters() {
        return counters;
    }

    public StateValues getStateValues() {
        return stateValues;
    }

    public StateValues getSessionInfo() {
        return sessionInfo;
    }

    public StateValues getFeatureState() {
        return featureState;
    }

    public Timestamps getTimestamps() {
        return timestamps;
    }

    public Timings getTimings() {
        return timings;
    }

    public ActionStats getActionStats() {
        return actionStats;
    }

    public TabStats getTabStats() {
        return tabStats;
    }

    public FeedStats getFeedStats() {
        return feedStats;
    }

    public PreferenceStats getPreferenceStats() {
        return preferenceStats;
    }

    /**
     * URL histories keyed by session id.
     */
    public Map<String, UrlHistory> getHistories() {
        // Returns the live map, so entries that callers add stay for the whole life of this
        // object.
        return histories;
    }

    /**
     * Impression times keyed by item id.
     */
    public Map<String, List<Long>> getImpressions() {
        // Each id maps to its own list of times; nothing here creates the list for a new id, so
        // callers must do it.
        return impressions;
    }

    public List<String> getVisitedPaths() {
        return visitedPaths;
    }

    public List<LaunchRecord> getLaunches() {
        return launches;
    }

    /**
     * Start times and end times are separate lists. Nothing here pairs them or keeps them the same
     * length, so callers must add to both in step.
     */
    public List<Long> getStartTimes() {
        return startTimes;
    }

    public List<Long> getEndTimes() {
        return endTimes;
    }

    public void setConsentRecord(ConsentRecord consentRecord) {
        this.consentRecord = consentRecord;
    }
}
