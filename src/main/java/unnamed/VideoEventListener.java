/*
 * Every method has a default, so an implementer overrides only what it needs. Overriding
 * onVideoError catches all three error names, while overriding onError stops the chain there.
 */
package unnamed;

/**
 * Told about the playback of a video ad. The player and the ad views use different names for
 * the same events; each name hands on to the next.
 */
public interface VideoEventListener {
    default void onError() {
        onPlaybackError();
    }

    default void onPlaybackError() {
        onVideoError();
    }

    default void onVideoError() {
    }

    default void onPlaybackComplete() {
        onVideoComplete();
    }

    default void onVideoComplete() {
    }

    default void onExitFullScreen() {
    }
}
