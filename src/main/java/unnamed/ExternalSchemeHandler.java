/*
 * Static entry points that route a url to IntentUrlHandler.handleUrl, using the delegate given to
 * setDelegate and an IntentLaunchHost built from a tab and a gesture flag. handle filters first
 * through shouldOpenExternally and passes no gesture. handleIntent always counts as a gesture and
 * passes a fallback consumer. launch uses the active tab and reports its outcome to a callback as
 * well as returning it.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Hands urls that an app rather than the browser should open to that app, through the activity
 * set as delegate.
 */
public final class ExternalSchemeHandler {
    /**
     * Static and null until setDelegate is called; launch does nothing while it is null, but
     * handle and handleIntent pass it on as it is.
     */
    private static TabDelegate delegate;

    private ExternalSchemeHandler() {
    }

    public static void setDelegate(TabDelegate tabDelegate) {
        delegate = tabDelegate;
    }

    /** Opens a url of an app's scheme in that app; false leaves it to the browser. */
    public static boolean handle(String url, String referrer, Tab tab) {
        if (url == null || !IntentUrlHandler.shouldOpenExternally(url)) {
            return false;
        }
        // The gesture is false here, so the host reports it is awaiting a gesture and counts the
        // load as initial only for a missing tab or one with no url.
        return IntentUrlHandler.handleUrl(url, referrer, false, host(tab, false), null, delegate);
    }

    /** Opens an intent url the user clicked; a fallback url goes to the consumer. */
    public static void handleIntent(String url, String referrer, boolean isOverride, Tab tab,
            Consumer<String> fallback) {
        // Always passed as a gesture, so the host's isInitialLoad is true whatever the tab.
        IntentUrlHandler.handleUrl(url, referrer, true, host(tab, true), fallback, delegate);
    }

    /**
     * Whether the url is done with and needs neither an app nor the browser: only a missing url.
     * Urls of apps' schemes and the browser's own go on to the app launch or the tab.
     */
    public static boolean canHandle(String url, String sourceUrl, boolean isPrivate) {
        return url == null;
    }

    /**
     * Hands the url to the app that handles it, as a link of the active tab, through the intent
     * handler (a source page of a site on the intent blacklist asks first), and tells the callback
     * whether it was handled. Private tabs hand nothing to other apps.
     */
    public static boolean launch(String url, String sourceUrl, boolean userGesture, boolean isPrivate,
            Callback<Boolean> callback) {
        boolean launched = false;
        // A private tab, a null delegate or a null url skips the handler and leaves the result
        // false.
        if (!isPrivate && delegate != null && url != null) {
            launched = IntentUrlHandler.handleUrl(url, sourceUrl, userGesture,
                    host(ServiceLocator.getActivityTracker().getActiveTab(), userGesture), null, delegate);
        }
        // The callback gets the same value that is returned, and a null callback is allowed.
        if (callback != null) {
            callback.accept(launched);
        }
        return launched;
    }

    private static IntentLaunchHost host(final Tab tab, final boolean userGesture) {
        return new IntentLaunchHost() {
            @Override
            public boolean isAwaitingUserGesture() {
                // The inverse of the gesture flag captured when the host was made.
                return !userGesture;
            }

            @Override
            public Tab getTabModel() {
                return tab;
            }

            @Override
            public boolean isInitialLoad() {
                // A click starts a navigation of its own, as does the first load of a tab.
                return userGesture || tab == null || TextUtils.isEmpty(tab.getUrl());
            }
        };
    }
}
