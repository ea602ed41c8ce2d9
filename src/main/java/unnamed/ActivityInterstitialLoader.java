/*
 * Each load call makes one SDK interstitial in the holder's activity and reports the result to the
 * callback. On success the interstitial is wrapped as a rewarded ad with a fresh request number;
 * on failure the SDK's error code is passed on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Loads AdMob interstitials for the rewarded-video format in the current activity, through the
 * SDK's interstitial as {@link InterstitialAdLoader} does; without an activity there is nothing to
 * load in.
 */
final class ActivityInterstitialLoader extends BaseAdLoader {
    private final ActivityHolder activityHolder;

    ActivityInterstitialLoader(Context context, LoadOptions request, ActivityHolder activityHolder) {
        super(context, request);
        this.activityHolder = activityHolder;
    }

    @Override
    public void load(AdLoadCallback callback) {
        // The activity is read at load time, not at construction, so each load uses whatever the
        // holder has then.
        Activity activity = activityHolder.getActivity();
        if (activity == null) {
            // Code 0 is the SDK's internal error.
            AdLoaderFactory.reportError(callback, 0);
            return;
        }
        // A new interstitial for every load; the listener captures it together with this call's
        // callback.
        AdMobInterstitial interstitialAd = new AdMobInterstitial(activity);
        interstitialAd.setAdUnitId(request.unitId);
        interstitialAd.setListener(
                new AdListenerAdapter() {

                    @Override
                    public void onAdLoaded() {
                        // The shared counter is incremented first, so the first loaded ad gets 1
                        // and each later one the next number.
                        callback.onAdLoaded(new AdMobRewardedAd(interstitialAd, new ImpressionTracker(true, false),
                                ++AdLoaderFactory.requestCount, request));
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdLoaderFactory.reportError(callback, errorCode);
                    }
                });
        // The listener is set before loadAd so that no result is missed.
        interstitialAd.loadAd(AdLoaderFactory.buildAdRequest());
    }
}
