/*
 * Handles media player errors for a VideoPlayer by leaving fullscreen, setting state -1, stopping
 * the timers, recording PlayerError.GeneralError and calling onPlaybackError on the listener.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class ErrorHandler implements VideoListener {

    final VideoPlayer player;

    public ErrorHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final boolean onError(int what, int extra) {
        // -38 and Integer.MIN_VALUE codes are ignored
        if (what == Integer.MIN_VALUE || what == -38 || extra == Integer.MIN_VALUE || extra == -38) {
            // A matching value in either what or extra is enough to skip all of the handling
            // below.
            return true;
        }
        if (this.player.isFullScreen()) {
            this.player.exitFullScreen();
        }
        VideoPlayer.setCurrentState(this.player, -1);
        StringBuilder sb = new StringBuilder("onError ——> STATE_ERROR ———— what：");
        sb.append(what);
        sb.append(", extra: ");
        sb.append(extra);
        this.player.stopTimers();
        VideoPlayer.setErrorCode(this.player, PlayerError.GeneralError);
        if (VideoPlayer.getPlayerListener(this.player) != null) {
            VideoPlayer.getPlayerListener(this.player).onPlaybackError();
        }
        // The forwarder ignores this return value and reports any error it passes on as handled.
        return true;
    }
}
