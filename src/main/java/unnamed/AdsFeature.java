/*
 * The interface through which the app drives ads: building feeds and views, requesting ads,
 * showing interstitials, and starting and stopping. The default methods derive their behaviour
 * from the abstract ones. onStart starts the feature only when it is not running, getSlotConfig
 * enables the speed dial slot while the feature is started and not blocked, and reportEvent shows
 * the speed dial when that slot is enabled.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;

/**
 * The ads feature as the app sees it: feeds with ads, ad views, interstitials and the feature's
 * lifecycle.
 */
public interface AdsFeature {
    AdSource createAdView(String tag, AdContainer container, int type);

    Feed prepareAd(Feed feed);

    Feed loadMainFeed(Feed feed, FeedOptions options);

    Feed loadOtherFeed(Feed feed, FeedOptions options);

    Feed loadVideoDetailFeed(Feed feed, FeedOptions options);

    void requestAd(AdItem ad);

    void showInterstitial(String source, String impressionId, ShowCallback callback);

    void setHost(AdHost host);

    /**
     * Hosts the feature in the lifecycle, whose observers its parts become.
     */
    default void observe(Lifecycle lifecycle) {
        setHost(lifecycle::addObserver);
    }

    boolean isStarted();

    long getRequestTimeout();

    long getConfigTimestamp();

    String getAppId();

    String getConfigId();

    VisibilityManager getSettings();

    default VisibilityManager getVisibilityManager() {
        // Alias of getSettings; both return the same visibility manager.
        return getSettings();
    }

    boolean isBlocked();

    /**
     * Whether a native ad's whole item forwards its touches to the call-to-action button: the
     * feature's view config flag that isBlocked reads.
     */
    default boolean isTouchDelegateEnabled() {
        return isBlocked();
    }

    void reset();

    String getSubjectId();

    String getVersionName();

    AdSourceProvider createLoader();

    AdPresenterFactory createFilter();

    void onPause();

    void start();

    /**
     * Told when the browser comes to the front: a stopped feature starts again.
     */
    default void onStart() {
        // The guard keeps start from running again while the feature already runs.
        if (!isStarted()) {
            start();
        }
    }

    /**
     * The speed dial's ad slot, in the first place: enabled while the feature runs and is not
     * blocked.
     */
    default AdSlotConfig getSlotConfig() {
        // The slot index is 0. For example, a feature that is started but blocked gives a disabled
        // slot.
        return new AdSlotConfig(isStarted() && !isBlocked(), 0);
    }

    /**
     * A speed dial update, from the source by the method: its overlay shows while its ad slot is
     * enabled.
     */
    default void reportEvent(String source, String method, SpeedDialController speedDial) {
        // source and method are not used here; only the slot config decides whether the overlay is
        // shown.
        if (getSlotConfig().enabled) {
            speedDial.show();
        }
    }

    void stop();

    void flushCache();
}
