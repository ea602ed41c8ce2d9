/*
 * Performs a scheduled swap of one ad for a replacement the cache finds for the item. It keeps the
 * manager's loading set and the cache's ads list in step and then notifies listeners.
 */
package unnamed;

final class AdLoadTask2 implements Runnable {

    private final AdLoadManager loader;

    private final AdItem slot;

    private final LoadedAd ad;

    private final AdReplaceListener callback;

    AdLoadTask2(AdLoadManager loader, AdItem slot, LoadedAd ad, AdReplaceListener callback) {
        this.loader = loader;
        this.slot = slot;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdLoadManager loader = this.loader;
        AdItem slot = this.slot;
        LoadedAd ad = this.ad;
        AdReplaceListener callback = this.callback;
        LoadedAd from = ad;
        LoadedAd to = loader.loader.findReplacement(slot, from.unitId, from.placement);
        // When no replacement is found nothing changes, and the old ad stays in loading.
        if (to == null) {
            return;
        }
        loader.loading.add(to);
        loader.loading.remove(from);
        // If the old ad is no longer in the cache's list, the swap ends here: loading is already
        // updated and no listener is told.
        int index = loader.loader.ads.indexOf(from);
        if (index < 0) {
            return;
        }
        loader.loader.ads.set(index, to);
        // Listeners run after the list slot is overwritten: the cache's listener first, then the
        // caller's, then the old ad itself.
        if (loader.loader.replaceListener != null) {
            loader.loader.replaceListener.onReplaced(from, to);
        }
        if (callback != null) {
            callback.onReplaced(from, to);
        }
        from.notifyReplaced();
    }
}
