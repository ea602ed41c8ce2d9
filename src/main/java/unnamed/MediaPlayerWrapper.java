/*
 * Wraps a MediaPlayer with its own PlayerState number and defers preparation until the wrapper is
 * ready. open resets a used player, sets the data source with merged headers and cookies, moves to
 * INITIALIZED and prepares if ready; setReady can start that preparation later, and
 * PlayerEventListener moves PREPARING to PREPARED. setState informs the listeners when an error is
 * entered or playability flips.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class MediaPlayerWrapper {

	/** Internal seek position marker */
	static final int NO_SEEK = Integer.MAX_VALUE;

	/** MediaPlayer instance */
	MediaPlayer player;
	/** Completion listener */
	MediaPlayer.OnCompletionListener completionListener;

	/** Seek position holder used by MediaControlAdapter */
	int seekPosition;

	/** Receives deferred error handling */
	RunnablePoster poster;
	BufferingListener bufferingListener;

	/** Playback state */
	boolean ready;
	/**
	 * Set by startAt and cleared by pauseOrStop; while set, onSeekComplete restarts playback.
	 */
	boolean playWhenReady;
	private boolean pendingPrepare;
	boolean completed;
	private boolean pendingPause;

	private StateChangeListener2 stateListener;

	private PlayerEventListener playerListener;

	private PlayableListener playableListener;
	MediaControlAdapter mediaControl;
	/**
	 * Holds a PlayerState constant; setState stops changing it once RELEASED.
	 */
	int state;
	int bufferPercent;
	int width;

	/**
	 * Enters PREPARING before prepareAsync so onPrepared accepts the callback; an
	 * IllegalStateException resets to IDLE and returns false, while having nothing to do returns
	 * true.
	 */
	private boolean prepareIfReady() {
		boolean success = true;
		if ((ready || pendingPrepare) && state == unnamed.PlayerState.INITIALIZED) {
			setState(unnamed.PlayerState.PREPARING);

			try {
				player.prepareAsync();
			} catch (IllegalStateException e) {
				reset();
                success = false;
			}
		}
		return success;
	}

	final void setState(int state) {
		if (this.state != state
				&& this.state != unnamed.PlayerState.RELEASED) {
			int oldState = this.state;
			boolean previous = isPlayable();
			this.state = state;
			if (this.state == unnamed.PlayerState.ERROR) {
				// The flag is true when the error came after preparation had finished.
				if (stateListener != null)
					stateListener.onStartedChanged(oldState == unnamed.PlayerState.PREPARED);
			}
			boolean current = isPlayable();
			if (previous != current && playableListener != null) {
				playableListener.onPlayableChanged(current);
			}
		}
	}

	/**
	 * Does nothing unless playback was requested; stopping also clears pendingPause.
	 */
	final void pauseOrStop(boolean pause) {
		if (playWhenReady) {
			if (pause) {
				player.pause();
			} else {
				player.stop();
			}
			if (!pause)
				pendingPause = false;
			playWhenReady = false;
		}
	}

	final boolean isPlayable() {
		return isStarted() && (ready || pendingPrepare);
	}
	
	final boolean open(Context context, SourceInfo info) {
		boolean success = false;
		if (state != unnamed.PlayerState.RELEASED) {
			// MediaPlayer takes a new data source only from its idle state, so a used player is
			// reset first.
			if (state != unnamed.PlayerState.IDLE) {
				reset();
			}
			Map<String, String> headers = new HashMap<>(2);

            headers.putAll(info.headers);

			// A caller's cookie header wins; otherwise the cookie manager's cookie for the URL is
			// added when non-empty.
			if (!headers.containsKey("cookie")) {
				String cookie = CookieManager.getInstance().getCookie(info.url);
				if (!TextUtils.isEmpty(cookie)) {
                    headers.put("cookie", cookie);
                }
			}

			try {
				// Cleared first so an error reported during setDataSource is seen afterwards, and
				// open returns false without entering INITIALIZED.
				if (playerListener != null)
					playerListener.errored = false;
				boolean hasMirror = info.mirrorUrl != null;
				String url = hasMirror ?
					info.mirrorUrl : info.url;
				Uri source = Uri.parse(url);
				player.setDataSource(context, source, headers);
				if (playerListener != null && playerListener.errored) {
                    return success;
                }
			} catch (IOException | IllegalArgumentException e) {
				return success;
			} catch (IllegalStateException e) {
				reset();
				return success;
			}
			setState(unnamed.PlayerState.INITIALIZED);
			success = prepareIfReady();
		}
		return success;
	}

	public final void startAt(int position) {
		if (position > 0)
			player.seekTo(position);
		player.start();
		pendingPause = true;
		playWhenReady = true;
	}

	/**
	 * Example: open while not ready stays INITIALIZED, and setReady(true) then starts preparation.
	 */
	final void setReady(boolean ready) {
		boolean wasPlayable = isPlayable();
		this.ready = ready;
		boolean playable = isPlayable();
		if (wasPlayable != playable && playableListener != null) {
			playableListener.onPlayableChanged(playable);
		}
		prepareIfReady();
	}

	final boolean isStarted() {
		return state == unnamed.PlayerState.PREPARED;
	}

	public final int getPosition() {
		int position = 0;
		try {
			position = player.getCurrentPosition();
		} catch (IllegalStateException e) {

		}
		return position;
	}

	public final void reset() {
		player.reset();
		setState(unnamed.PlayerState.IDLE);
	}
}
