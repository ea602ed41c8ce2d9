// Stand-in for the AdMob native ad loader: the AdMob SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Loads AdMob native ads for a placement. Without the SDK every load ends with no fill.
 */
final class AdMobInterstitialLoader extends BaseAdLoader {
    AdMobInterstitialLoader(Context context, LoadOptions request) {
        super(context, request);
    }

    @Override
    public void load(AdLoadCallback callback) {
        // Code 3 is the SDK's no-fill error.
        AdLoaderFactory.reportError(callback, 3);
    }
}
