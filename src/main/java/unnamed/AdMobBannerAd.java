/*
 * Wraps a loaded AdMob banner view as an ad item; create builds its provider config from the load
 * options and the fixed lifetime, then hands it to the private constructor.
 */
package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * A loaded AdMob banner: the banner view that shows it, with the tracker that counts its opens.
 */
public final class AdMobBannerAd extends AdItem {
    /** AdMob keeps a loaded banner for an hour. */
    private static final int TTL_MINUTES = 60;

    public final PublisherAdView view;
    final ImpressionTracker impressionTracker;

    private AdMobBannerAd(PublisherAdView view, ImpressionTracker impressionTracker, int requestId,
            AdProviderConfig placement) {
        // A banner has no texts or images, so all of those are null; the request id as text
        // becomes the ad id, e.g. 7 gives "7".
        super(null, null, null, null, null, String.valueOf(requestId), null, placement);
        this.view = view;
        this.impressionTracker = impressionTracker;
    }

    static AdMobBannerAd create(PublisherAdView view, int requestId, ImpressionTracker impressionTracker,
            LoadOptions request) {
        AdProviderConfig config = new AdProviderConfig();
        config.provider = AdProvider2.ADMOB;
        config.unitId = request.unitId;
        config.format = request.format;
        config.ttlMinutes = TTL_MINUTES;
        return new AdMobBannerAd(view, impressionTracker, requestId, config);
    }
}
