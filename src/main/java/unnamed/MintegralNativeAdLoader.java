/*
 * Loads native ads for one request by building a Mintegral handler from the request's unit id,
 * registering a listener and then calling load. The listener turns every returned campaign into an
 * ad item and passes the whole list to the callback at once, or reports one error.
 */
package unnamed;

import android.content.Context;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener$NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Mintegral native ads for a request through the SDK's native handler; each campaign
 * becomes a {@link MintegralNativeAd} that keeps the handler.
 */
final class MintegralNativeAdLoader implements AdLoader2 {
    /**
     * Shared by all loaders and incremented before each ad is made, so the first ad ever created
     * gets 1 and the numbers keep rising across loads and loaders.
     */
    private static int requestCount;

    private final Context context;
    private final AdRequest request;

    MintegralNativeAdLoader(Context context, AdRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(AdLoadCallback callback) {
        // A new handler is made on each call, so each load has its own listener.
        MtgNativeHandler handler = new MtgNativeHandler(MtgNativeHandler.getNativeProperties(request.unitId), context);
        handler.setAdListener(new NativeListener$NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                List<AdItem> ads = new ArrayList<>(campaigns.size());
                for (Campaign campaign : campaigns) {
                    ads.add(MintegralNativeAd.create(campaign, handler, ++requestCount, request.rank, request));
                }
                callback.onAdsLoaded(ads);
            }

            @Override
            public void onAdLoadError(String message) {
                // The first argument is true only when the SDK message equals its NO_ADS constant,
                // which tells a no-fill apart from other errors; the last argument is always
                // false.
                callback.onAdError(MtgNativeHandler.NO_ADS.equals(message), message, false);
            }
        });
        // The listener is set before load, so no result can arrive without someone to hear it.
        handler.load();
    }

    @Override
    public boolean isLoading() {
        // Always reports that nothing is loading, even while a request is out.
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
