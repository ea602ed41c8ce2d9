/*
 * Runs once the media is prepared: starts playback, tracks VIDEO_START, then seeks to the saved
 * position if the player was playing before and to the start position if one is set. Finally it
 * sets state 3 and schedules progress updates.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

public final class PreparedStartListener implements InterstitialListener {

    final VideoPlayer player;

    public PreparedStartListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onPrepared(AdEventListener adEventListener) {
        VideoPlayer.setCurrentState(this.player, 2);
        adEventListener.start();
        VideoPlayer.getEventTracker(this.player).track(TextCallback.VIDEO_START);
        if (VideoPlayer.getWasPlaying(this.player)) {
            adEventListener.seekTo(DeviceInfo.getSavedPosition(VideoPlayer.getPlayerContext(this.player), VideoPlayer.getVideoUrl(this.player)));
        }
        // This seek runs after the saved-position seek, so a nonzero start position wins when both
        // apply.
        if (VideoPlayer.getStartPosition(this.player) != 0) {
            adEventListener.seekTo(VideoPlayer.getStartPosition(this.player));
        }
        VideoPlayer.setCurrentState(this.player, 3);
        VideoPlayer.scheduleProgress(this.player);
    }
}
