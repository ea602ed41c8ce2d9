/*
 * Receives the end, failure or close of video playback. CompletionHandler and ErrorHandler call
 * the first two.
 */
package unnamed;

public interface AdPlaybackListener {
    void onPlaybackComplete();

    void onPlaybackError();

    void onPlaybackClosed();
}
