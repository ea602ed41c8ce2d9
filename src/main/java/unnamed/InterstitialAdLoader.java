/*
 * Loads a full-screen ad for the request's unit and reports it to the callback. On load it wraps
 * the ad with a fresh impression tracker and the next request number, and switches it to immersive
 * mode. It then replaces the listener with one that forwards opens, clicks and closes to the
 * wrapper and impressions to the tracker. Failures go through reportError.
 */
package unnamed;

import android.content.Context;

final class InterstitialAdLoader extends BaseAdLoader {

    InterstitialAdLoader(Context context, LoadOptions request) {
        super(context, request);
    }

    @Override
    public void load(AdLoadCallback callback) {
        AdMobInterstitial interstitialAd = new AdMobInterstitial(context);

        interstitialAd.setAdUnitId(request.unitId);
        // This first listener only serves the load result; it is swapped out once the ad loads.
        interstitialAd.setListener(
                new AdListenerAdapter() {

                    @Override
                    public void onAdLoaded() {
                        ImpressionTracker impressionTracker = new ImpressionTracker(true, false);
                        // Uses the same static counter as the banner loader.
                        AdMobRewardedAd ad =
                                new AdMobRewardedAd(interstitialAd,
                                        impressionTracker,
                                        ++AdLoaderFactory.requestCount,
                                        request);

                        interstitialAd.setImmersive(true);
                        interstitialAd.setListener(
                                new AdListenerAdapter() {

                                    @Override
                                    public void onAdOpened() {
                                        super.onAdOpened();
                                        ad.reportOpened();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                        impressionTracker.track();
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        ad.reportClick();
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        ad.reportClosed();
                                    }
                                });

                        callback.onAdLoaded(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdLoaderFactory.reportError(callback, errorCode);
                    }
                });

        // Uses the shared request, including its test-device and privacy handling.
        interstitialAd.loadAd(AdLoaderFactory.buildAdRequest());
    }

    /**
     * Overrides the base priority of 1.
     */
    @Override
    public int getPriority() {
        return 2;
    }
}
