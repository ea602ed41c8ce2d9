/*
 * Called once the media player is prepared, with the player itself, so the listener can start it.
 */
package unnamed;

public interface InterstitialListener {
    void onPrepared(AdEventListener adEventListener);
}
