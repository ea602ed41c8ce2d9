/*
 * Toggles the VideoPlayer between silent and audible, swapping the button icon between MUTE and
 * VOLUME. The flag read by isControlsVisible decides the direction and is flipped on every click.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;
import com.opera.ad.video.VideoPlayer;

public final class MuteClickListener implements View.OnClickListener {

    final VideoPlayer player;

    public MuteClickListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        if (VideoPlayer.isControlsVisible(this.player)) {
            VideoPlayer.getMuteButton(this.player).setImageDrawable(null);
            VideoPlayer.getMuteButton(this.player).setImageDrawable(AdIcon.VOLUME.getDrawable(VideoPlayer.getPlayerContext(this.player)));
            // Example with maxVolume 15 and stream volume 10: log(5)/log(15) is about 0.594, so
            // the player volume is about 0.406. At full stream volume, max(1, 0) makes the log 0
            // and the volume 1.
            int maxVolume = this.player.getMaxVolume();
            // Without an AudioManager the stream volume counts as 0, so the formula gives 1 -
            // log(max)/log(max), which is volume 0.
            int streamVolume = this.player.audioManager != null ? this.player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
            // logarithmic mapping of the stream volume to the player volume
            this.player.setVolume((float) (1.0d - (Math.log((double) Math.max(1, maxVolume - streamVolume)) / Math.log((double) this.player.getMaxVolume()))));
            VideoPlayer.setControlsVisible(this.player, false);
        } else {
            VideoPlayer.getMuteButton(this.player).setImageDrawable(null);
            VideoPlayer.getMuteButton(this.player).setImageDrawable(AdIcon.MUTE.getDrawable(VideoPlayer.getPlayerContext(this.player)));
            this.player.setVolume(0.0f);
            VideoPlayer.setControlsVisible(this.player, true);
        }
    }
}
