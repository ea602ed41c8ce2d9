package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class ErrorHandler implements VideoListener {

    final VideoPlayer player;

    public ErrorHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final boolean onError(int i, int i2) {
        // -38 and Integer.MIN_VALUE codes are ignored
        if (i == Integer.MIN_VALUE || i == -38 || i2 == Integer.MIN_VALUE || i2 == -38) {
            // Returning true marks the error handled, so MediaPlayer does not call its completion
            // listener.
            return true;
        }
        // Full screen is left first. Then state -1 and GeneralError are set and timers stopped
        // before the optional listener is told.
        if (this.player.isFullScreen()) {
            this.player.exitFullScreen();
        }
        VideoPlayer.setCurrentState(this.player, -1);
        StringBuilder sb = new StringBuilder("onError ——> STATE_ERROR ———— what：");
        sb.append(i);
        sb.append(", extra: ");
        sb.append(i2);
        this.player.stopTimers();
        VideoPlayer.setErrorCode(this.player, PlayerError.GeneralError);
        if (VideoPlayer.getPlayerListener(this.player) != null) {
            VideoPlayer.getPlayerListener(this.player).onPlaybackError();
        }
        return true;
    }
}
