/*
 * Releases V1 ad resources by trim level; each level is checked on its own, so one call can apply
 * several. Critical stops dispatching, important stops requests and clears the cache, and
 * nice-to-have also empties slots and restarts the dispatch queue.
 */
package unnamed;

final class ResourceTrimListener implements TrimListener {

    private final AdsV1Controller controller;

    ResourceTrimListener(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void onTrim(TrimLevels levels, boolean b, boolean b2) {
        if (levels.contains(TrimLevels.CRITICAL)) {
            this.controller.dispatchQueue.stop();
        }
        if (levels.contains(TrimLevels.IMPORTANT)) {
            this.controller.requestManager.stop();
            this.controller.adCache.clear();
        }
        if (levels.contains(TrimLevels.NICE_TO_HAVE)) {
            this.controller.slotStore.clear();
            this.controller.requestManager.stop();
            this.controller.adCache.purgeCleared();
            this.controller.dispatchQueue.start();
        }
    }
}
