package unnamed;

/**
 * Told what happens to an ad: loaded, failed with an error code, opened, closed, or left for
 * another app. Listeners override what they use.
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
}
