/*
 * Reads and sets the music stream volume, offers two independent ways to mute, and relays system
 * setting changes to a listener through VolumeObserver. setMuted drops to a fifth and toggleMute
 * to zero, each keeping its own saved level to restore.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

public class VolumeController {

	private static final String TAG = VolumeController.class.getSimpleName();

	/**
	 * Marks that no volume has been set or saved.
	 */
	private static final int INVALID = Integer.MIN_VALUE;

	private final Context context;
	private final AudioManager audioManager;

	/**
	 * setVolume skips values equal to this, which tracks its own last call rather than the device
	 * level.
	 */
	private int currentVolume = INVALID;
	private int savedVolume = INVALID;
	private int savedMuteVolume = INVALID;

	public int maxVolume;
	private final ContentObserver volumeObserver;
	VolumeListener listener;

	public VolumeController(Context context) {
		this.context = context;
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		volumeObserver = new VolumeObserver(new Handler(), this);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Sets volume to provided value
	 */
	public final void setVolume(int volume) {
		if (volume != currentVolume) {
			currentVolume = volume;
			try {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			} catch (Exception e) {
				ErrorReporter.report(e);
			}
		}
	}

	/**
	 * A listener registers the observer on all system settings and their descendants; null
	 * unregisters it.
	 */
	public final synchronized void setListener(VolumeListener listener) {
		this.listener = listener;
		if (this.listener != null) {
			context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
		} else {
			context.getContentResolver().unregisterContentObserver(volumeObserver);
		}
	}

	/**
	 * Either lowers the volume to a fifth of its level or restores the saved level
	 */
	public final void setMuted(boolean mute) {
		int volume = getVolume();
		// Acts only when the request differs from the current state. Example: volume 10 mutes to
		// (int)(10 * 0.2) = 2, and unmuting sets 10 again.
		if (mute != (savedMuteVolume != Integer.MIN_VALUE)) {
			if (mute) {
				savedMuteVolume = volume;
				setVolume((int) (volume * 0.2F));
			} else {
				setVolume(savedMuteVolume);
				savedMuteVolume = INVALID;
			}
		}
	}

	/**
	 * Convenience method for toggling the mute state of device
	 */
	public final boolean toggleMute() {
		int volume = getVolume();
		if (savedVolume == INVALID) {
			// Returns false when already silent, leaving nothing saved.
			if (volume == 0) {
				return false;
			}
			savedVolume = volume;
			setVolume(0);
		} else {
			setVolume(savedVolume);
			savedVolume = INVALID;
		}
		return true;
	}

	/**
	 * Returns the device volume
	 */
	public final int getVolume() {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Tells whether device volume can be modified programmatically
	 */
	public final boolean isVolumeAdjustable() {
		boolean result = true;
		// Before Lollipop, adjustability is probed by moving one step, reading the result and
		// restoring the old level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			result = !audioManager.isVolumeFixed();
		} else {
      		int saved = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// At the maximum the probe steps down, otherwise it steps up.
			int direction = saved == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ? 
				AudioManager.ADJUST_LOWER : AudioManager.ADJUST_RAISE;
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
			int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			try {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, saved, 0);
			} catch (Exception e) {
				ErrorReporter.report(e);
			}
			result = saved != current;
		}
		return result;
	}
}
