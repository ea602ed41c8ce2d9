/*
 * Callback that receives whether the user accepted ad blocking.
 */
package unnamed;

/**
 * Told when the ad blocking screen is done, with whether ad blocking was accepted.
 */
public interface AdsListener {
    void onAdDone(boolean accept);
}
