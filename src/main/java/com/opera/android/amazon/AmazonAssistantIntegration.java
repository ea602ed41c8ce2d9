/*
 * Decides whether the assistant session for the active tab is shown and ties that decision to the
 * host UI's pause and resume. A start request goes through tryStart, which runs once per started
 * cycle. If the feature is available, accepted, showing and location is on, tryStart opens a
 * session posted to the EventBus. If the feature is available but neither accepted nor dismissed,
 * it posts a trigger instead. stop ends the cycle, withdraws any posted trigger or session and
 * resets both so the next request can start again. The nested UiBridge calls stop on pause and
 * retries a pending request on resume.
 */
package com.opera.android.amazon;

import com.opera.android.ui.UiBridge;

import unnamed.AmazonAssistantController;
import unnamed.AmazonAssistantPrefs;
import unnamed.AmazonAssistantPresenter;
import unnamed.AmazonAssistantSession;
import unnamed.AmazonAssistantSettings;
import unnamed.AmazonAssistantStartListener;
import unnamed.AmazonAssistantTrigger;
import unnamed.AmazonAssistantUiListener;
import unnamed.AmazonContentBridge;
import unnamed.AmazonContentBridgeImpl;
import unnamed.AppConfig;
import unnamed.AppServices;
import unnamed.BrowserActivity;
import unnamed.CountProvider;
import unnamed.EventBus;
import unnamed.FeatureConfig;
import unnamed.PageLoadStats;
import unnamed.Tab;
import unnamed.TabList;
import unnamed.ThreadMode;

public final class AmazonAssistantIntegration {
    public final AmazonContentBridge assistantManager;
    public final AmazonAssistantSettings availability;
    public final CountProvider launcher;
    public final TabList profile;
    public final AmazonAssistantPresenter sheetManager;

    private AmazonAssistantIntegration(TabList profile,
            AmazonContentBridge assistantManager, AmazonAssistantSettings availability,
            CountProvider launcher, AmazonAssistantPresenter sheetManager) {
        super();
        this.profile = profile;
        this.assistantManager = assistantManager;
        this.availability = availability;
        this.launcher = launcher;
        this.sheetManager = sheetManager;

        // Registered in the private constructor, so every instance gets a start listener on its
        // bridge whichever public path built it.
        this.assistantManager.addReadyCallback(new AmazonAssistantStartListener(this));
    }

    /**
     * Supplies the default bridge, preferences, count provider and presenter for a real activity.
     */
    public AmazonAssistantIntegration(BrowserActivity activity, TabList tabList) {
        this(tabList, new AmazonContentBridgeImpl(activity), new AmazonAssistantPrefs(),
                new PageLoadStats(), new AmazonAssistantController(activity));
    }

    /**
     * started blocks repeat work until stop clears it; requested records that a start was asked
     * for.
     */
    public boolean started;
    public boolean requested;
    private AmazonAssistantTrigger pendingTask;
    private AmazonAssistantSession dialog;

    public class AmazonAssistantUiBridge extends UiBridge {
        public boolean visible;
        public final AmazonAssistantIntegration integration = AmazonAssistantIntegration.this;

        private AmazonAssistantUiBridge() {
        }

        @Override
        public final void onPause() {
            // While this flag is set, requestStart only records the request and leaves the start
            // to onResume.
            visible = true;
            stop();
        }

        @Override
        public final void onResume() {
            visible = false;
            // A pending request starts at once if available; otherwise it is dropped, the bridge
            // is prepared and a listener waits for it to become ready.
            if (requested) {
                if (isAvailable()) {
                    tryStart();
                } else {
                    requested = false;
                    assistantManager.prepare();
                    assistantManager.addReadyCallback(new AmazonAssistantUiListener(this));
                }
            }
        }
    }

    public final AmazonAssistantUiBridge uiBridge = new AmazonAssistantUiBridge();

    public final boolean isAvailable() {
        // Both the feature flag and the bridge's readiness are needed; neither alone makes the
        // assistant available.
        boolean enabled = ((FeatureConfig) AppConfig.getInstance()
                .getFeatures())
                .isEnabled(32);
        return assistantManager.isReady() && enabled;
    }

    public final void requestStart() {
        requested = true;
        if (!uiBridge.visible) {
            tryStart();
        }
    }

    final void tryStart() {
        if (requested && !started) {
            // Set before the checks, so a try that shows nothing still blocks further tries until
            // stop resets the flag.
            started = true;
            boolean locationEnabled = AppServices.createLocationHelper().isLocationEnabled();
            boolean shouldShow = isAvailable() && availability.isAccepted()
                    && availability.isShowing() && locationEnabled;
            if (shouldShow) {
                showDialog();
            } else if (isAvailable() && !availability.isAccepted()
                    && !availability.isDismissed()) {
                // Kept in pendingTask so cancelTask can withdraw it from the EventBus later.
                pendingTask = new AmazonAssistantTrigger(this, (byte) 0);
                EventBus.post(pendingTask, ThreadMode.Main);
            }
        }
    }

    public final void showDialog() {
        // Only one session exists at a time; it receives the active tab, if any, before it is
        // posted.
        if (dialog == null) {
            dialog = new AmazonAssistantSession(this, (byte) 0);
            sheetManager.addListener(dialog);
            Tab tab = profile.getActiveTab();
            if (tab != null) {
                dialog.onPageUpdated(tab);
            }
            EventBus.post(dialog, ThreadMode.Main);
        }
    }

    public final void cancelTask() {
        if (pendingTask != null) {
            EventBus.cancel(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * Does nothing unless a start happened; the bridge is released only when the session is not
     * paused and has a page URL.
     */
    public final void stop() {
        if (started) {
            started = false;
            cancelTask();

            if (dialog != null) {
                sheetManager.removeListener(dialog);
                EventBus.cancel(dialog);
                if (!dialog.paused && dialog.pageUrl != null) {
                    dialog.integration.assistantManager.release();
                }
                dialog = null;
            }
        }
    }
}
