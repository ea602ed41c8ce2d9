/*
 * Measures time on AnimationClock from the first unpaused update after reset, minus delay, and
 * clears running once the clamped elapsed value reaches duration.
 */
package unnamed;

public final class ElapsedTimer {

	private long startTime;
	private float elapsed;
	public boolean running;
	public float duration;
	float delay;
	
	public final void reset() {
		// Long.MIN_VALUE marks the start as not yet taken, and update records it on its first call
		// while the clock is not paused.
		startTime = Long.MIN_VALUE;
		elapsed = 0.0F;
		running = true;
	}

	public final boolean isFinished() {
		return !this.running;
	}

	public final float getElapsed() {
		return MathUtils.clamp(this.elapsed, 0.0F, this.duration);
	}

	public final float getProgress() {
		return this.duration == 0.0F ? 1.0F : this.getElapsed() / this.duration;
	}

	public final void update() {
		if (this.running) {
			long time = AnimationClock.currentTime();

			if (startTime == Long.MIN_VALUE) {
				if (AnimationClock.isPaused()) {
					return;
				}

				startTime = time;
			}

			elapsed = time - startTime - delay;
			if (getElapsed() == duration) {
				running = false;
			}
		}
	}
}
