package unnamed;

/**
 * Told when the media is ready to show, and whether it is audio only.
 */
public interface VideoReadyListener {
    void onVideoReady(boolean isAudio);
}
