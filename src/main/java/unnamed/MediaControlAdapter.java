/*
 * Exposes a MediaPlayerWrapper to Android's media controller widget, answering zero or false until
 * the player is prepared and forwarding pause, seek and start only when the wrapper allows them.
 */
package unnamed;

import android.widget.MediaController;

final class MediaControlAdapter implements MediaController.MediaPlayerControl {

	MediaPlayerWrapper player;

	@Override
	public final boolean canPause() {
		return true;
	}

	@Override
	public final boolean canSeekBackward() {
		return true;
	}

	@Override
	public final boolean canSeekForward() {
		return true;
	}

	@Override
	public final int getBufferPercentage() {
		return player.bufferPercent;
	}

	@Override
	public final int getAudioSessionId() {
		return 0;
	}

	@Override
	public final int getCurrentPosition() {
		int position;
		if (!player.isStarted()) {
			position = 0;
		} else if (player.seekPosition != MediaPlayerWrapper.NO_SEEK) {
			position = player.seekPosition;
		} else {
			position = player.player.getCurrentPosition();
		}
		return position;
	}

	@Override
	public final int getDuration() {
        return !player.isStarted() ? 0 : player.player.getDuration();
	}

	@Override
	public final boolean isPlaying() {
        return !player.isStarted() ? false : player.player.isPlaying();
	}

	@Override
	public final void pause() {
		if (player.isPlayable()) {
			player.pauseOrStop(true);
		}
	}

	@Override
	public final void seekTo(int position) {
		if (player.isStarted()) {
			player.seekPosition = position;
			player.player.seekTo(position);
		}
	}

	@Override
	public final void start() {
		if (player.isPlayable()) {
			// Position 0 skips the seek, so playback resumes from where the player stands.
			player.startAt(0);
		}
	}
}
