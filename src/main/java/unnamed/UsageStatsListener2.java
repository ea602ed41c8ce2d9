/*
 * Feeds event-bus and tab events into UsageStatsTracker. It sets the tracker's two readiness flags
 * after startup, records tab-count maxima and active and start-page tabs, and counts non-private
 * downloads as playlists or played videos. Each counter update in a handler goes through one
 * analytics-preferences editor, which is applied at the end.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Listener to receive events from event bus where we pick up stats information.
 */
final class UsageStatsListener2 extends AbstractEventSubscriber implements TabListener {
    final UsageStatsTracker owner;

    UsageStatsListener2(UsageStatsTracker owner) {
        this.owner = owner;
    }

    @Override
    @Subscribe
    public final void onAppStarted(StartupCompletedEvent event) {
        // Each readiness runnable sets its flag and retries maybeInitializeCounts, which acts only
        // once every condition holds, so the order in which they finish does not matter.
        if (!this.owner.bookmarksLoaded) {
            ServiceLocator.getFeatureRegistry().runWhenReady(new Runnable() {
                @Override
                public final void run() {
                    owner.bookmarksLoaded = true;
                    owner.maybeInitializeCounts();
                }
            });
        }
        if (!this.owner.delayedTaskRan) {
            // Skipped once the task has run; until then, each startup event schedules another one.
            MemoryTrimmer.schedule(new Runnable() {
                @Override
                public final void run() {
                    owner.delayedTaskRan = true;
                    owner.maybeInitializeCounts();
                }
            }, 32768);
        }
    }

    @Override
    @Subscribe
    public final void onTabUpdated(SessionTask task) {
        this.owner.updateActiveTabs(task.tab, task.page);
    }

    @Override
    @Subscribe
    public final void onTabLimitsChanged(TabLimitsEvent event) {
        SharedPreferences.Editor editor =
                ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
        // Both counters only grow, because updateMaxCount writes only when the new count exceeds
        // the cached one.
        this.owner.updateMaxCount(editor, StatsCounter.MAX_TABS, event.tabCount);
        this.owner.updateMaxCount(editor, StatsCounter.MAX_PRIVATE_TABS, event.privateTabCount);
        editor.apply();
    }

    @Override
    @Subscribe
    public final void onTabChanged(PageSwitchTask task) {
        // A switched-to tab is rechecked for the start page and for its current page's render
        // mode.
        this.owner.updateStartPageTabs(task.tab, false);
        this.owner.updateActiveTabs(task.tab, task.tab.getPage());
    }

    @Override
    @Subscribe
    public final void onEvent(PreferenceEvent event) {
        // Received pushed content is one of maybeInitializeCounts' conditions, so it retries here.
        if (event.key.equals("push_content_succeeded")) {
            this.owner.maybeInitializeCounts();
        }
    }

    @Override
    @Subscribe
    public final void onDownloadStarted(DownloadStartedEvent event) {
        boolean isPlaylist = false;
        // The extension is the lowercased text after the last dot, so clip.M3U8 gives m3u8 and
        // counts as a playlist; a name without a dot gives an empty extension and counts as a
        // played video.
        int lastIndex = event.fileName.lastIndexOf('.');
        SharedPreferences.Editor editor = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS).edit();
        try {
            String extension = "";
            if (lastIndex != -1) {
                extension = event.fileName.substring(lastIndex + 1).toLowerCase(Locale.US);
            }
            if (extension.equals("m3u") || extension.equals("m3u8")) {
                isPlaylist = true;
            }

            if (isPlaylist) {
                // Private downloads change no counter, but the editor is still applied.
                if (!event.isPrivate) {
                    this.owner.adjustCount(editor, StatsCounter.VIDEO_PLAYLISTS, true);
                }
            } else {
                if (!event.isPrivate) {
                    this.owner.adjustCount(editor, StatsCounter.VIDEOS_PLAYED, true);
                }
            }
        } finally {
            // Applied in finally so that earlier edits are written even if counting throws.
            editor.apply();
        }
    }

    @Override
    public final void onTabDestroyed(Tab tab) {
        // A destroyed tab leaves the start-page set; a loaded tab is rechecked against its URL.
        this.owner.updateStartPageTabs(tab, true);
    }

    @Override
    public final void onTabLoaded(Tab tab, int loadingStatus, boolean isError) {
        this.owner.updateStartPageTabs(tab, false);
    }

    @Override
    public final void onTabClosed(Tab tab) {

    }

    @Override
    public final void onTabSwitched(Tab fromTab, Tab toTab) {

    }
}
