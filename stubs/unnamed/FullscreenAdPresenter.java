// Stand-in for Facebook Audience Network's fullscreen ad presenter, under the name its callers use: it renders no ad.
package unnamed;

public final class FullscreenAdPresenter {
    final FullscreenAdController.AdHolder adHolder;
    final FullscreenAdController controller;
    final String adData;
    /** Whether an ad is ready to show; no ad is ever fetched. */
    public boolean isLoaded;

    public FullscreenAdPresenter(FullscreenAdController.AdHolder adHolder, FullscreenAdController controller,
            String adData) {
        this.adHolder = adHolder;
        this.controller = controller;
        this.adData = adData;
    }

    /** Shows the loaded ad in the given orientation (-1 for the app's own); with no ad, nothing shows. */
    public void show(int orientation) {
    }
}
