/*
 * Single-method interface, so a lambda can serve as the callback.
 */
package unnamed;

/**
 * Told whether an interstitial was shown.
 */
public interface ShowCallback {
    void onShowResult(boolean shown);
}
