package unnamed;

import java.lang.ref.WeakReference;

final class ForwardingCacheListener extends CacheListener {

    final AdCache owner;

    ForwardingCacheListener(AdCache owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onAdAdded(LoadedAd ad) {
        super.onAdAdded(ad);
        // Held weakly so the cache never keeps the latest ad alive.
        owner.lastAd = new WeakReference<>(ad);
    }
}
