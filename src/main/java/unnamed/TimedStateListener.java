/*
 * Times each playing spell with the uptime clock: a change to playing records the start, a change
 * back reports the elapsed length, and repeated values are ignored.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimedStateListener implements PlaybackStateListener {
	private boolean playing;
	private long startTime;

	public abstract void onPlaybackDuration(ThemeConfig theme, long length);

	@Override
	public final void onPlayingChanged(ThemeConfig theme, boolean playing) {
		if (this.playing != playing) {
			this.playing = playing;
			long uptime = SystemClock.uptimeMillis();
			if (playing) {
				startTime = uptime;
			} else {
				onPlaybackDuration(theme, uptime - startTime);
			}
		}
	}
}
