/*
 * Receives buffering progress from the media player and stores the percentage on the VideoPlayer
 * through setSavedFlags.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class BufferingHandler implements SessionListener {

    final VideoPlayer player;

    public BufferingHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onBufferingUpdate(int i) {
        VideoPlayer.setSavedFlags(this.player, i);
    }
}
