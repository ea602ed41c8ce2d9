// Stand-in for the myTarget loader factory: the myTarget SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Makes loaders of myTarget ads for placements. Without the SDK every load ends with no fill.
 */
final class MyTargetLoaderFactory {
    private final Context context;

    MyTargetLoaderFactory(Context context) {
        this.context = context;
    }

    AdLoader2 create(PlacementConfig placement) {
        return new AdLoader2() {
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
        };
    }
}
