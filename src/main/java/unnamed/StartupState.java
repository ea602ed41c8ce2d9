package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the startup of the browser activity. The UI is set up once, after the first resume;
 * fragment operations and intents that come in before that are kept and replayed once it is
 * ready.
 */
public final class StartupState {
    final BrowserActivity activity;
    final List<ShowFragmentOperation> pendingFragments = new ArrayList<>();
    final List<Intent> pendingIntents = new ArrayList<>();
    Runnable startupRunnable;
    boolean uiInitialized;
    boolean pendingStop;
    boolean pendingResume;
    boolean stopped = true;
    boolean blocked;
    boolean restarted;
    boolean ignoreStartIntent;
    private boolean startIntentHandled;
    long startTimeMillis;
    long startUptimeMillis;

    StartupState(BrowserActivity activity) {
        this.activity = activity;
    }

    final boolean isReady() {
        return uiInitialized;
    }

    final void onResume() {
        if (!uiInitialized) {
            pendingResume = true;
            if (startupRunnable == null) {
                // The UI is set up once the platform is initialised (milestone 16).
                startupRunnable = new StartupRunnable();
                MemoryTrimmer.runAfter(startupRunnable, 16);
            }
            return;
        }
        stopped = false;
        UiManager ui = activity.uiManager;
        if (ui.suspended) {
            // Fragments, dialogs and sheets are shown from the first resume after the UI's setup.
            ui.suspended = false;
            ui.taskScheduler.unlock();
        }
        replayPending();
    }

    final void onPause() {
        pendingResume = false;
    }

    final void onStop() {
        if (!uiInitialized) {
            pendingStop = true;
        }
        stopped = true;
    }

    /**
     * Hands on what was kept while startup was not ready, in the order it came, after the intent
     * that started the activity (unless a restored activity had handled it). A browser left
     * without a tab then opens the start page.
     */
    private void replayPending() {
        if (blocked) {
            return;
        }
        List<ShowFragmentOperation> operations = new ArrayList<>(pendingFragments);
        pendingFragments.clear();
        for (ShowFragmentOperation operation : operations) {
            activity.enqueue(operation);
        }
        List<Intent> intents = new ArrayList<>(pendingIntents);
        pendingIntents.clear();
        if (!startIntentHandled) {
            startIntentHandled = true;
            if (!ignoreStartIntent) {
                intents.add(0, activity.getIntent());
            }
        }
        for (Intent intent : intents) {
            activity.shareHelper.handle(intent);
        }
        if (activity.tabManager.getTabCount() == 0) {
            activity.openNewTab(BrowsingMode.Default, null);
        }
    }

    private final class StartupRunnable implements Runnable {
        @Override
        public void run() {
            if (!activity.isFinishing()) {
                BrowserActivity.initializeUi(activity);
            }
        }
    }
}
