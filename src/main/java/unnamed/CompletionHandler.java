/*
 * When playback completes, sets the VideoPlayer state to 7, lets the screen turn off again, stops
 * the player's timers and calls onPlaybackComplete on the playback listener when one is set.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class CompletionHandler implements BannerListener {

    final VideoPlayer player;

    public CompletionHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onCompletion() {
        VideoPlayer.setCurrentState(this.player, 7);
        VideoPlayer.getContainer(this.player).setKeepScreenOn(false);
        this.player.stopTimers();
        if (VideoPlayer.getPlayerListener(this.player) != null) {
            VideoPlayer.getPlayerListener(this.player).onPlaybackComplete();
        }
    }
}
