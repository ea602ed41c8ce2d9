package unnamed;

import java.lang.ref.WeakReference;

final class ForwardingCacheListener implements CacheListener {

    final AdCache owner;
    WeakReference<LoadedAd> lastAd;

    ForwardingCacheListener(AdCache owner) {
        this.owner = owner;
    }

    public void onAdAdded(LoadedAd ad) {
        // Held weakly so the cache never keeps the latest ad alive.
        lastAd = new WeakReference<>(ad);
    }

    @Override
    public void onChanged() {
        // Only the last added ad is tracked; a state change adds none.
    }
}
