/*
 * Implementers get the audio flag only with onVideoReady; onVideoStarted takes no argument.
 */
package unnamed;

/**
 * Told when the media is ready to show, and whether it is audio only; for a video, also told once
 * it plays.
 */
public interface VideoReadyListener {
    void onVideoReady(boolean isAudio);

    void onVideoStarted();
}
