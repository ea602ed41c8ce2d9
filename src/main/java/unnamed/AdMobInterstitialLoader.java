/*
 * Loads one AdMob app install ad per load call: a new SDK loader is built each time, a loaded ad
 * is turned into an AdMobNativeAd and passed to the callback, and a load failure is handed with
 * its error code to the shared error reporting.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import java.util.List;

/**
 * Loads AdMob native ads for a placement through the SDK's native ad loader; an app install ad
 * becomes an {@link AdMobNativeAd}.
 */
final class AdMobInterstitialLoader extends BaseAdLoader {
    /** How long a loaded native ad may wait to be shown. */
    private static final int TTL_MINUTES = 60;

    AdMobInterstitialLoader(Context context, LoadOptions request) {
        super(context, request);
    }

    @Override
    public void load(AdLoadCallback callback) {
        AdLoader adLoader = new AdLoader.Builder(context, request.unitId)
                .forAppInstallAd(nativeAd -> {
                    AdProviderConfig config = new AdProviderConfig();
                    config.provider = AdProvider2.ADMOB;
                    config.unitId = request.unitId;
                    config.format = request.format;
                    config.ttlMinutes = TTL_MINUTES;
                    List<NativeAdImage> images = nativeAd.getImages();
                    // Only the first image is kept; a null or empty image list leaves the large
                    // image null.
                    String image = images == null || images.isEmpty() ? null : String.valueOf(images.get(0).getUri());
                    // The icon URL fills both the small image and the icon of the ad built below.
                    String icon = nativeAd.getIcon() == null ? null : String.valueOf(nativeAd.getIcon().getUri());
                    // Each loaded ad takes the next value of the shared request counter as its id;
                    // null texts become empty strings through text.
                    callback.onAdLoaded(new AdMobNativeAd(text(nativeAd.getHeadline()),
                            text(nativeAd.getBody()), icon, image,
                            text(nativeAd.getCallToAction()),
                            String.valueOf(++AdLoaderFactory.requestCount), icon, config,
                            nativeAd.getStarRating(), nativeAd));
                })
                .withAdListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdLoaderFactory.reportError(callback, errorCode);
                    }
                })
                .build();
        adLoader.loadAd(AdLoaderFactory.buildAdRequest());
    }

    private static String text(CharSequence text) {
        return text == null ? "" : text.toString();
    }
}
