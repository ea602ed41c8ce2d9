// Stand-in for the Google ad exchange loader factory: the Google ad exchange SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;

/**
 * Makes loaders of Google ad exchange ads for placements. Without the SDK every load ends with no fill.
 */
final class AdProviderFactory {
    private final Context context;
    private final AdSettings settings;

    AdProviderFactory(Context context, AdSettings settings) {
        this.context = context;
        this.settings = settings;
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
