/*
 * Ad loader that requests BIG ads for its placement's access id and placement id on every load
 * call, with no throttling, and passes the result to ImmediateLoadCallback. It reports not loading
 * and priority 1.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ImmediateAdLoader implements AdLoader2 {
    @NonNull
    final PlacementConfig placement;

    private ImmediateAdLoader(@NonNull final PlacementConfig placement) {
        this.placement = placement;
    }

    public ImmediateAdLoader(@NonNull final PlacementConfig placement, final byte b) {
        this(placement);
    }

    @Override
    public final void load(@NonNull final AdLoadCallback callback) {
        AppServices.getAdRequester().requestAds(placement.accessId, placement.placementId, AdSize.BIG, new ImmediateLoadCallback(this, callback));
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
