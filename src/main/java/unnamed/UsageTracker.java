/*
 * Counters live in the session counter's shared preferences. Each tracking call increments an int
 * stored under a prefix plus the source name, and ad values add to two float totals. The
 * visibility observer compares the stored last-use time with the timeout and asks the counter to
 * update the session. The navigation tab is kept in memory and pushed to registered listeners.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Usage statistics of the app: the session count (a session starts when the app becomes visible
 * after the timeout), how often screens and refreshes are used, the value of the ads shown and
 * the navigation tab in front.
 */
public class UsageTracker {
    public final SessionCounter counter = new SessionCounter();
    /** The session count. */
    public final Supplier<Integer> sessionCounter = counter::getSessionCount;
    /** Counts a new session when the app comes back after the session timeout. */
    public final VisibilityObserver observer = visible -> {
        // A missing last-use time reads as 0, so the first visible event counts as past the
        // timeout.
        long lastUsed = counter.prefs.getLong("asm_tp", 0L);
        // Passes false when hidden, so only a visible event after the gap can start a session;
        // with a 30-minute timeout, returning after 40 minutes passes true.
        counter.updateSession(visible && System.currentTimeMillis() - lastUsed > counter.timeoutMs);
    };
    private final List<NavigationTabListener> listeners = new ArrayList<>();
    private NewsSource currentTab = NewsSource.NONE;

    public static UsageTracker getInstance() {
        return AppServices.getTracker();
    }

    private void increment(String key) {
        SharedPreferences prefs = counter.prefs;
        // A missing key starts at 0, so the first call stores 1; apply writes to disk in the
        // background.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public final void track(RefreshSource source) {
        increment("usage_" + source.name());
    }

    public final void reportRefresh(RefreshSource source) {
        increment("refresh_" + source.name());
    }

    public final void onScreenShown(RefreshSource source) {
        increment("shown_" + source.name());
    }

    public final void onScreenReady(RefreshSource source) {
        increment("ready_" + source.name());
    }

    /** Adds the value of an ad shown (or clicked) to the running total. */
    public final void record(AdProviderConfig placement, double amount, boolean clicked) {
        SharedPreferences prefs = counter.prefs;
        String key = clicked ? "ad_click_value" : "ad_show_value";
        // Totals are floats, so the double amount is narrowed before it is added.
        float total = prefs.getFloat(key, 0f) + (float) amount;
        prefs.edit().putFloat(key, total).apply();
    }

    public final NewsSource getCurrentTab() {
        return currentTab;
    }

    public final void setCurrentTab(NewsSource tab) {
        currentTab = tab;
        // Listeners are called from a copy, so one may remove itself during onTabChanged without
        // breaking the loop.
        for (NavigationTabListener listener : new ArrayList<>(listeners)) {
            listener.onTabChanged(tab);
        }
    }

    public final void addListener(NavigationTabListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(NavigationTabListener listener) {
        listeners.remove(listener);
    }
}
