/*
 * Card source for ads-v2 interstitials: each getCard asks the AdLoader for an interstitial ad, and
 * dismiss does nothing.
 */
package unnamed;

final class InterstitialCardSource implements CardSource {

    final AdsManager manager;


    private InterstitialCardSource(AdsManager manager) {
        this.manager = manager;
    }

    InterstitialCardSource(AdsManager manager, byte ignored) {
        this(manager);
    }

    @Override
    public final AdItem getCard() {
        return this.manager.adLoader.loadAd(AdPlacementKey.INTERSTITIAL);
    }

    @Override
    public final void dismiss() {
    }
}
