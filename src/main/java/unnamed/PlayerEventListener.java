/*
 * Receives the MediaPlayer callbacks for one MediaPlayerWrapper and writes the results into it:
 * buffer percent, completion, error state, buffering notices, the move to PREPARED, and the end of
 * a seek.
 */
package unnamed;

import android.media.MediaPlayer;

final class PlayerEventListener implements
		MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener,
		MediaPlayer.OnSeekCompleteListener {

	MediaPlayerWrapper player;
	private boolean errorPending;
	/**
	 * Read by open to tell whether setDataSource reported an error.
	 */
	boolean errored;

	@Override
	public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		player.bufferPercent = percent;
	}

	@Override
	public final void onCompletion(final MediaPlayer mediaPlayer) {
		player.bufferPercent = 0;
		player.completed = true;
		if (player.completionListener != null) {
            player.completionListener.onCompletion(mediaPlayer);
        }
	}

	@Override
	public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
		boolean errorHandled = false;
		errored = true;
		if (player.state != PlayerState.RELEASED) {
            errorPending = true;
            // ERROR is set later through the poster, rechecking RELEASED when the runnable runs
            // since the player may have been released meanwhile.
            GuardedRunnable runner = new GuardedRunnable((byte) 0) {
                @Override
                public final void run() {
                    super.run();
                    if (player.state != PlayerState.RELEASED) {
                        player.setState(PlayerState.ERROR);
                    }
                }
            };
            errorHandled = player.poster.post(runner);
            // If posting fails the state is set at once; a false return lets MediaPlayer go on to
            // call onCompletion.
            if (!errorHandled) {
                runner.enabled = false;
                player.setState(PlayerState.ERROR);
            }
            errorPending = false;
		}
		return errorHandled;
	}

	@Override
	public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		boolean ret = false;
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			if (player.bufferingListener != null) {
				player.bufferingListener.onBufferingChanged(true);
				ret = true;
			}
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			if (player.bufferingListener != null) {
				player.bufferingListener.onBufferingChanged(false);
				ret = true;
			}
			break;
		}

		return ret;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
        // Prepared callbacks arriving outside PREPARING, such as after a reset, are ignored.
        if (player.state == PlayerState.PREPARING) {
            player.setState(PlayerState.PREPARED);
        }
	}

	@Override
	public final void onSeekComplete(MediaPlayer mediaPlayer) {
		// Clearing the marker makes getCurrentPosition read the player again; playback resumes
		// only if it was requested.
		player.seekPosition = MediaPlayerWrapper.NO_SEEK;
		if (player.playWhenReady)
			mediaPlayer.start();
	}
}
