// Stand-in for the Mintegral native ad loader: the Mintegral SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Loads Mintegral native ads for a request. Without the SDK every load ends with no fill.
 */
final class MintegralNativeAdLoader implements AdLoader2 {
    private final Context context;
    private final AdRequest request;

    MintegralNativeAdLoader(Context context, AdRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(AdLoadCallback callback) {
        callback.onAdError(true, "No fill", false);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
