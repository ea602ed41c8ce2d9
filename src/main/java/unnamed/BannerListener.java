/*
 * Notified when playback reaches its end. CompletionHandler implements it for VideoPlayer.
 */
package unnamed;

public interface BannerListener {
    void onCompletion();
}
