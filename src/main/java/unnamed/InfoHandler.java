/*
 * Maps media player info codes onto VideoPlayer states. Every code returns true, whether or not it
 * is handled.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class InfoHandler implements NativeListener {

    final VideoPlayer player;

    public InfoHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    // 3: rendering started, 701/702: buffering start/end, 10001: video rotation changed
    @Override
    public final boolean onInfo(int what, int extra) {
        if (what == 3) {
            VideoPlayer.setCurrentState(this.player, 3);
        } else if (what == 701) {
            // Buffering start moves state 4 or 6 to 6 and any other state to 5. Buffering end
            // undoes this, taking 5 to 3 and 6 to 4. For example, state 4 becomes 6 on code 701
            // and returns to 4 on code 702.
            if (VideoPlayer.getCurrentState(this.player) == 4 || VideoPlayer.getCurrentState(this.player) == 6) {
                VideoPlayer.setCurrentState(this.player, 6);
            } else {
                VideoPlayer.setCurrentState(this.player, 5);
            }
        } else if (what == 702) {
            if (VideoPlayer.getCurrentState(this.player) == 5) {
                VideoPlayer.setCurrentState(this.player, 3);
            }
            if (VideoPlayer.getCurrentState(this.player) == 6) {
                VideoPlayer.setCurrentState(this.player, 4);
            }
        } else if (what == 10001 && VideoPlayer.getTextureView(this.player) != null) {
            // extra is applied as the texture view's rotation in degrees.
            VideoPlayer.getTextureView(this.player).setRotation((float) extra);
        }
        return true;
    }
}
