/*
 * Receives the mapped LoadedAds, adds them to pendingAds and refreshes again. loadTimer must be
 * cleared before that refresh, or refreshPreloads would return at once.
 */
package unnamed;

import java.util.List;

final class RefillConsumer implements ValueConsumer {

    private final PreloadController preloader;

    RefillConsumer(PreloadController fetcher) {
        preloader = fetcher;
    }

    @Override
    public final void accept(Object item) {
        PreloadController fetcher = preloader;
        List<LoadedAd> ads = (List<LoadedAd>) item;
        fetcher.loadTimer = null;
        fetcher.pendingAds.addAll(ads);
        fetcher.refreshPreloads();
    }
}
