/*
 * Both methods have empty defaults, so an implementer overrides only the ones it needs.
 */
package unnamed;

/**
 * Told when media playback starts or stops and when the player's audio focus state changes.
 */
public interface PlaybackStateListener {
    default void onPlayingChanged(ThemeConfig type, boolean playing) {
    }

    default void onPlaybackStateChanged(int state) {
    }
}
