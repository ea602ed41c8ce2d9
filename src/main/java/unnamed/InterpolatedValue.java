/*
 * Animates a float from its current value to a target. ElapsedTimer supplies the progress, and an
 * optional Interpolator reshapes it. Callers set duration and delay, call animateTo, then call
 * update repeatedly to advance value.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatedValue {
	private Interpolator interpolator;
	private final ElapsedTimer timer;
	private float value;
	private float startValue;
	private float targetValue;

	public InterpolatedValue() {
		timer = new ElapsedTimer();
	}

	private synchronized void stopTimer() {
		timer.running = false;
	}

	public final synchronized void setValue(float value) {
		this.value = value;
		stopTimer();
	}

	public final synchronized void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public final synchronized boolean isFinished() {
		return timer.isFinished();
	}

	public final synchronized float getValue() {
		return value;
	}

	public final synchronized void animateTo(float newValue) {
		// With zero duration the value jumps straight to newValue and the timer stops.
		if (timer.duration == 0.0F) {
			setValue(newValue);

		} else if (isFinished() || !(Math.abs(targetValue - newValue) < 1.0E-005F)) {
			// A finished animation already resting on newValue stays put. A running one restarts
			// only when the target moves by at least 1e-5.
			if (isFinished() && (Math.abs(newValue - value) < 1.0E-005F)) {
				return;
			}

			timer.reset();
			// Restarting from the current value rather than the old start keeps a retarget in
			// mid-animation continuous.
			startValue = value;
			targetValue = newValue;
		}
	}

	public final synchronized void update() {
		if (!timer.isFinished()) {
			timer.update();
			float f = timer.getProgress();
			if (interpolator != null) {
				f = interpolator.getInterpolation(f);
			}
			value = startValue + (targetValue - startValue) * f;
		}
	}

	public final synchronized void setDuration(float duration) {
		timer.duration = duration;
	}

	public final synchronized void setDelay(float delay) {
		timer.delay = delay;
	}
}
