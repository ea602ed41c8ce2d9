/*
 * Measures how long the app stays in the foreground and, within that time, in browsing, normal
 * news and private news. The theme manager reports fragment changes through updateForegroundState,
 * which subscribes the tracker to the event bus only while a browser or news fragment is shown.
 * Page, tab and private-mode events then call detectState and setState, which close the old
 * state's timer and start the new one's. endSession totals the time and posts a
 * SessionSummaryEvent, and save writes every field to shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.opera.android.browser.BrowserFragment;

public final class ForegroundTimeTracker implements ForegroundListener {
    private final SharedPreferences prefs;
    /**
     * Both constructors start at UNKNOWN, which has no timer, so leaving it closes nothing.
     */
    private ActivityState currentState;
    private boolean inForeground;
    /**
     * Set from PrivateModeEvent.isPrivate; detectState uses it to count a feed page as news.
     */
    private boolean isVisible;
    private boolean listening;
    private final StateTime newsNormalTime;
    private final StateTime newsPrivateTime;
    private final StateTime browsingTime;
    private long timeInForeground;

    /**
     * Start of the current foreground span; accumulateTime measures from here and leaves it
     * unchanged, so each call adds the full span since this time.
     */
    public long sessionResumedMs;
    public long sessionPausedMs;
    public int flags;
    public final long sessionCreatedMs;

    /**
     * Starts a new session: the resumed time equals the creation time, listening begins at once
     * and the fresh state is saved.
     */
    ForegroundTimeTracker(SharedPreferences prefs) {
        this.newsNormalTime = new StateTime(ActivityState.NEWS_NORMAL);
        this.newsPrivateTime = new StateTime(ActivityState.NEWS_PRIVATE);
        this.browsingTime = new StateTime(ActivityState.BROWSING);
        this.currentState = ActivityState.UNKNOWN;
        this.prefs = prefs;
        this.sessionCreatedMs = System.currentTimeMillis();
        this.sessionResumedMs = this.sessionCreatedMs;
        this.startListening();
        this.save();
    }

    /**
     * Restores a session from stored values; unlike the other constructor it neither starts
     * listening nor saves, so the caller calls startListening to resume tracking.
     */
    public ForegroundTimeTracker(SharedPreferences prefs, long timeInForeground,
                                 long newsNormalTimeMs, long newsNormalStartedMs,
                                 long newsPrivateTimeMs, long newsPrivateStartedMs,
                                 long browsingTimeMs, long browsingStartedMs,
                                 long sessionCreatedMs,
                                 long sessionResumedMs, long sessionPausedMs, int flags) {
        this.newsNormalTime = new StateTime(ActivityState.NEWS_NORMAL);
        this.newsPrivateTime = new StateTime(ActivityState.NEWS_PRIVATE);
        this.browsingTime = new StateTime(ActivityState.BROWSING);
        this.currentState = ActivityState.UNKNOWN;
        this.prefs = prefs;
        this.timeInForeground = timeInForeground;
        this.newsNormalTime.timeSpentMs = newsNormalTimeMs;
        this.newsNormalTime.startedAtMs = newsNormalStartedMs;
        this.newsPrivateTime.timeSpentMs = newsPrivateTimeMs;
        this.newsPrivateTime.startedAtMs = newsPrivateStartedMs;
        this.browsingTime.timeSpentMs = browsingTimeMs;
        this.browsingTime.startedAtMs = browsingStartedMs;
        this.sessionCreatedMs = sessionCreatedMs;
        this.sessionResumedMs = sessionResumedMs;
        this.sessionPausedMs = sessionPausedMs;
        this.flags = flags;
    }

    private void setState(ActivityState newState) {
        if (this.currentState != newState) {
            ActivityState oldState = this.currentState;
            this.currentState = newState;
            StateTime oldTimer = this.stateFor(oldState);
            StateTime newTimer = this.stateFor(this.currentState);
            // A start of 0 marks a timer that is not running. Example: started at 10000, now
            // 25000, with 5000 already spent, gives 20000.
            if (oldTimer != null && oldTimer.startedAtMs > 0L) {
                oldTimer.timeSpentMs =
                        System.currentTimeMillis() - oldTimer.startedAtMs + oldTimer.timeSpentMs;
                oldTimer.startedAtMs = 0L;
            }
            // UNKNOWN maps to null, so no timer runs while the state is unknown.
            if (newTimer != null) {
                newTimer.startedAtMs = System.currentTimeMillis();
            }
        }
    }

    private StateTime stateFor(ActivityState state) {
        switch (state) {
            case BROWSING:
                return browsingTime;
            case NEWS_NORMAL:
                return newsNormalTime;
            case NEWS_PRIVATE:
                return newsPrivateTime;
            default:
                return null;
        }
    }

    private ActivityState detectState() {
        // Browsing takes priority over news: a browser fragment whose tab has a non-empty URL that
        // is neither the start page nor a news page counts as browsing.
        if (isBrowserShown()) {
            Tab tab = ServiceLocator.getActivityTracker().currentTab;
            boolean isVisibleBrowsing =
                    tab != null && !TextUtils.isEmpty(tab.getUrl()) && !tab.isStartPage() &&
                            !tab.isNewsPage();
            if (isVisibleBrowsing) {
                return ActivityState.BROWSING;
            }

            tab = ServiceLocator.getActivityTracker().currentTab;
            // By operator precedence this reads as (isVisible and feed page) or news page.
            boolean isVisibleNews = tab != null && (this.isVisible && tab.isFeedPage() || tab
                    .isNewsPage());
            if (isVisibleNews) {
                return isPrivateTab() ? ActivityState.NEWS_PRIVATE : ActivityState.NEWS_NORMAL;
            }
        } else if (isNewsShown()) {
            return isPrivateTab() ? ActivityState.NEWS_PRIVATE : ActivityState.NEWS_NORMAL;
        }
        return ActivityState.UNKNOWN;
    }

    private static boolean isPrivateTab() {
        Tab tab = ServiceLocator.getActivityTracker().currentTab;
        return tab != null && tab.getBrowsingMode() == BrowsingMode.Private;
    }

    private static boolean isBrowserShown() {
        return ServiceLocator.getThemeManager().getCurrentFragment() instanceof BrowserFragment;
    }

    private static boolean isNewsShown() {
        return ServiceLocator.getThemeManager().getCurrentFragment() instanceof NewsFragment;
    }

    @Override
    public final void updateForegroundState() {
        boolean isInForeground = isBrowserShown() || isNewsShown();
        // Acts only on a change, so repeated calls with the same fragment neither re-register nor
        // touch the timers.
        if (this.inForeground != isInForeground) {
            this.inForeground = isInForeground;
            if (this.inForeground) {
                // The @Subscribe handlers below receive events only while registered, that is,
                // while in the foreground.
                EventBus.register(this);
            } else {
                EventBus.unregister(this);
            }
            this.setState(this.detectState());
        }
    }

    @Subscribe
    public final void onPageChanged(ShowTask event) {
        this.setState(this.detectState());
    }

    @Subscribe
    public final void onTabSwitched(PageSwitchTask event) {
        this.setState(this.detectState());
    }

    @Subscribe
    public final void onPrivateModeChanged(PrivateModeEvent event) {
        this.isVisible = event.isPrivate;
        this.setState(this.detectState());
    }

    public final void startListening() {
        // The listening flag stops the theme-manager listener from being added twice.
        if (!this.listening) {
            this.listening = true;
            ServiceLocator.getThemeManager().observers.addListener(this);
            this.updateForegroundState();
        }
    }

    public final void stopListening() {
        if (this.listening) {
            this.listening = false;
            ServiceLocator.getThemeManager().observers.removeListener(this);
        }
    }

    public final void endSession() {
        // Order matters: the foreground time is totaled first, then moving to UNKNOWN closes the
        // running state timer so its span is in the posted totals.
        this.accumulateTime();
        this.setState(ActivityState.UNKNOWN);
        EventBus.post(new SessionSummaryEvent(this.timeInForeground, this.browsingTime.timeSpentMs, this.newsNormalTime.timeSpentMs, this.newsPrivateTime.timeSpentMs));
        this.suspend();
    }

    public final void suspend() {
        // Unregisters only when registered, matching updateForegroundState.
        if (this.inForeground) {
            EventBus.unregister(this);
        }

        this.stopListening();
    }

    public final void accumulateTime() {
        this.timeInForeground += System.currentTimeMillis() - this.sessionResumedMs;
    }

    public final boolean isFlagSet() {
        // Tests the bit with value 2: flags 3 gives true, flags 1 gives false.
        return (this.flags & 2) != 0;
    }

    public final void save() {
        // apply writes in the background; the stored fields match the restoring constructor's
        // parameters.
        this.prefs.edit().putLong("time_in_fg", this.timeInForeground)
                .putLong("session_created_ts", this.sessionCreatedMs)
                .putLong("session_resumed_ts", this.sessionResumedMs)
                .putLong("session_paused_ts", this.sessionPausedMs)
                .putInt("flags", this.flags).putLong("time_in_news", this.newsNormalTime.timeSpentMs)
                .putLong("news_reading_started_ts", this.newsNormalTime.startedAtMs)
                .putLong("time_in_news_private", this.newsPrivateTime.timeSpentMs)
                .putLong("news_reading_private_started_ts", this.newsPrivateTime.startedAtMs)
                .putLong("time_in_browsing", this.browsingTime.timeSpentMs)
                .putLong("browsing_started_ts", this.browsingTime.startedAtMs)
                .apply();
    }
}
