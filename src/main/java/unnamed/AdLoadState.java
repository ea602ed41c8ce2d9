/*
 * Holds the manager and the ad that replaced a queued one during one loadNext call.
 */
package unnamed;

final class AdLoadState {

    final AdLoadManager loader;

    LoadedAd ad;

    private AdLoadState(AdLoadManager loader) {
        this.loader = loader;
    }

    AdLoadState(AdLoadManager loader, byte unused) {
        this(loader);
    }
}
