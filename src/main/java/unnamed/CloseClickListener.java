/*
 * Click handler for the close button that FullscreenClickListener creates. It calls exitFullScreen
 * only while the player is fullscreen, so extra taps do nothing.
 */
package unnamed;

import android.view.View;
import com.opera.ad.video.VideoPlayer;

final class CloseClickListener implements View.OnClickListener {

    final VideoPlayer player;

    CloseClickListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (this.player.isFullScreen()) {
            this.player.exitFullScreen();
        }
    }
}
