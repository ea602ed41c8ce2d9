/*
 * Posted by AdRequestLoader.finishRequest onto the preloader's executor. It carries the request's
 * result, its placement and the enabled flag as it stood at finish time.
 */
package unnamed;

/** Applies the result of an ad request to the inventory and continues preloading. */
final class LoadResultTask implements Runnable {

    private final PreloadController preloader;
    private final AdLoadResult result;
    private final PlacementConfig placement;
    // When set, a failed placement is handed back to the inventory.
    private final boolean notifyOnFailure;

    LoadResultTask(PreloadController fetcher, AdLoadResult result, PlacementConfig placement, boolean notifyOnFailure) {
        preloader = fetcher;
        this.result = result;
        this.placement = placement;
        this.notifyOnFailure = notifyOnFailure;
    }

    @Override
    public final void run() {
        PreloadController preloader = this.preloader;
        AdLoadResult result = this.result;
        PlacementConfig placement = this.placement;
        boolean notifyOnFailure = this.notifyOnFailure;

        // SUCCESS marks the placement consumed with false, and both duplicate results mark it
        // consumed with true. ERROR, NO_FILL, FORCED_TIMEOUT and any other value hand the
        // placement back through preloadAd, but only when notifyOnFailure is set.
        switch (result) {
            case SUCCESS:
                preloader.inventory.markConsumed(placement, false);
                break;
            case DUPLICATE_REFUSED:
            case SUCCESS_DUPLICATE:
                preloader.inventory.markConsumed(placement, true);
                break;
            case ERROR:
            case NO_FILL:
            case FORCED_TIMEOUT:
            default:
                if (notifyOnFailure) {
                    preloader.inventory.preloadAd(placement);
                }
                break;
        }

        // The placement leaves loadedAds before refreshPreloads runs, so that refresh already sees
        // the freed concurrency slot and the lower per-key counts.
        preloader.scheduleNextRefresh();
        preloader.loadedAds.remove(placement);
        preloader.refreshPreloads();
    }
}
