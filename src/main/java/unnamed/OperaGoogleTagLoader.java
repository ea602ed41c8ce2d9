/*
 * Loader for tag placements that needs no ad request: it only checks connectivity, then builds an
 * OpenUrlAction from the placement's fields and hands it to the callback.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

/**
 * 加载Google Tag的Ad Loader
 */
public final class OperaGoogleTagLoader implements AdLoader2 {

    final InterstitialAd placement;

    public OperaGoogleTagLoader(InterstitialAd placement) {
        this.placement = placement;
    }

    @Override
    public final void load(AdLoadCallback callback) {
        AdOptions bling = new AdOptions(false, false);
        // Without a network the callback gets an error and no action is created.
        if (!ServiceLocator.getDeviceInfo().getConnectivity().isNetworkAvailable()) {
            callback.onAdError(false, "Network not available", true);
            return;
        }

        String openUrl = this.placement.adUnitId;
        String key = this.placement.title;

        final Uri.Builder builder = new Uri.Builder();
        // The placement's ad unit becomes the host of an opera-google-tag URI, and its title
        // goes in the openUrl query parameter.
        builder.scheme("opera-google-tag").authority(openUrl).appendQueryParameter("openUrl", key);

        // Each load takes the next value of the shared static counter and passes it as the
        // action's retryTimes argument.
        int j = ++RequestIdCounter.requestIdCounter;

        callback.onAdLoaded(new OpenUrlAction(builder.build().toString(), bling, j, this.placement));
    }

    @Override
    public final boolean isLoading() {
        // Returns true only on API level 21 or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

}
