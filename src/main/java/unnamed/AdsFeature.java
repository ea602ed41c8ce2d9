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
        return getSettings();
    }

    boolean isBlocked();

    void reset();

    String getSubjectId();

    String getVersionName();

    AdSourceProvider createLoader();

    AdPresenterFactory createFilter();

    void onPause();

    void start();

    void stop();

    void flushCache();
}
