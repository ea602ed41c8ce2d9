package unnamed;

/**
 * A loaded AdMob interstitial. Showing it shows the interstitial; its opening and clicks are
 * reported to the listener it was shown with, which has no call for the closing. It is used once
 * closed.
 */
public final class AdMobRewardedAd extends FullscreenAdItem {
    /** AdMob keeps a loaded interstitial for an hour. */
    private static final int TTL_MINUTES = 60;

    private final AdMobInterstitial interstitial;
    private final ImpressionTracker impressionTracker;
    private AdEventListener2 listener;
    private boolean impressionReported;

    AdMobRewardedAd(AdMobInterstitial interstitial, ImpressionTracker impressionTracker, int requestId, LoadOptions request) {
        super(String.valueOf(requestId), null, placementOf(request));
        this.interstitial = interstitial;
        this.impressionTracker = impressionTracker;
    }

    private static AdProviderConfig placementOf(LoadOptions request) {
        AdProviderConfig config = new AdProviderConfig();
        config.provider = AdProvider2.ADMOB;
        config.unitId = request.unitId;
        config.format = request.format;
        config.ttlMinutes = TTL_MINUTES;
        return config;
    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    public boolean isExpired() {
        // Unlike other fullscreen ads it needs no activity: the SDK opens its own.
        return used || System.currentTimeMillis() >= getExpiryTime();
    }

    @Override
    public void show(AdEventListener2 listener) {
        this.listener = listener;
        interstitial.show();
    }

    void reportOpened() {
        impressionTracker.recordOpen();
        if (listener != null && !impressionReported) {
            impressionReported = true;
            listener.onImpression(this);
        }
    }

    void reportClick() {
        if (listener != null) {
            listener.onClick(this);
        }
    }

    void reportClosed() {
        markUsed();
        listener = null;
    }
}
