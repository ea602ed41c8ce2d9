/*
 * Declares a flag, on by default, for playing videos with ExoPlayer instead of MediaPlayer.
 */
package unnamed;

public final class ExoPlayer extends FeatureFlag {
    private ExoPlayer() {
        super("ExoPlayer",
                "Use ExoPlayer",
                "Use ExoPlayer for videos instead of android's MediaPlayer functionality.",
                true);
    }
}
