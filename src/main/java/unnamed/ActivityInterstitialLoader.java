// Stand-in for the AdMob rewarded video loader: the AdMob SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Loads AdMob rewarded videos shown in the current activity. Without the SDK every load ends with
 * no fill.
 */
final class ActivityInterstitialLoader extends BaseAdLoader {
    private final ActivityHolder activityHolder;

    ActivityInterstitialLoader(Context context, LoadOptions request, ActivityHolder activityHolder) {
        super(context, request);
        this.activityHolder = activityHolder;
    }

    @Override
    public void load(AdLoadCallback callback) {
        // Code 3 is the SDK's no-fill error.
        AdLoaderFactory.reportError(callback, 3);
    }
}
