/*
 * Every callback has an empty body, so a subclass overrides only the events it needs; the AdMob
 * loader below overrides only load failure.
 */
package unnamed;

/**
 * Told what happens to an ad: loaded, failed with an error code, opened, closed, left for
 * another app, seen or clicked. Listeners override what they use.
 */
public abstract class AdListenerAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
