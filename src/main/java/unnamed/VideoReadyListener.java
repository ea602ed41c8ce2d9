package unnamed;

/**
 * Told when the media is ready to show.
 */
public interface VideoReadyListener {
    void onVideoReady(boolean ready);
}
