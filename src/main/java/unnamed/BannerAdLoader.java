/*
 * Loads a small or medium banner into a new publisher ad view and reports the result to the
 * callback once. After a successful load the ad is wrapped with an impression tracker and the next
 * request number. A follow-up listener then records opens on that tracker. The request carries
 * non-personalised extras when the privacy settings disallow personalised ads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

final class BannerAdLoader extends BaseAdLoader {

    BannerAdLoader(Context context, LoadOptions request) {
        super(context, request);
    }

    @Override
    public void load(AdLoadCallback callback) {
        ImpressionTracker impressionTracker = new ImpressionTracker(false, true);
        BannerSize size;
        AdFormat adFormat = request.format;
        // Formats other than the two banner sizes are rejected with code 1, which reportError maps
        // to "invalid request", not retriable.
        switch (adFormat) {
            case BANNER_SMALL:
                size = BannerSize.SMALL;
                break;
            case BANNER_MEDIUM:
                size = BannerSize.MEDIUM;
                break;
            default:
                AdLoaderFactory.reportError(callback, 1);
                return;
        }
        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.a.a(new BannerSize[] {size});
        publisherAdView.a.a(request.unitId);
        publisherAdView.a(
                new AdListenerAdapter() {

                    // Set by the first load or failure callback, so any later callback is ignored
                    // and the callback hears only one result.
                    private boolean done;

                    @Override
                    public void onAdLoaded() {
                        if (done) {
                            return;
                        }

                        done = true;
                        // The shared counter is bumped here, so only successful loads use up a
                        // number.
                        AdMobBannerAd ad =
                                AdMobBannerAd.create(
                                        publisherAdView,
                                        ++AdLoaderFactory.requestCount,
                                        impressionTracker,
                                        request);

                        // This second adapter handles events after the load. Only opens are
                        // recorded; closes and leaving the app are ignored.
                        publisherAdView.a(
                                new AdListenerAdapter() {

                                    @Override
                                    public void onAdOpened() {
                                        impressionTracker.recordOpen();
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                    }
                                });

                        callback.onAdLoaded(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (done) {
                            return;
                        }
                        done = true;

                        AdLoaderFactory.reportError(callback, errorCode);
                    }
                });

        // Makes the same privacy choice as AdLoaderFactory.buildAdRequest, but through
        // AdRequestHolderBuilder.
        try {
            PublisherRequest adRequest;
            if (AppServices.createLocationHelper().getPrivacySettings().allowsPersonalizedAds()) {
                adRequest = new AdRequestHolderBuilder().build();
            } else {
                AdRequestHolderBuilder holderBuilder = new AdRequestHolderBuilder();
                Bundle bundle = AdLoaderFactory.createNonPersonalizedExtras();
                holderBuilder.requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                adRequest = holderBuilder.build();
            }
            publisherAdView.a.a(adRequest.request);
        } catch (IllegalStateException e) {
            publisherAdView.a.a();
            AdLoaderFactory.reportError(callback, 1);
        }
    }
}
