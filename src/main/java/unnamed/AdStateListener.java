/*
 * Callbacks for an ad's lifecycle: ready, clicked, closed, or failed with an AdError.
 */
package unnamed;

public interface AdStateListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed(AdError errorCode);

    void onAdReady();
}
