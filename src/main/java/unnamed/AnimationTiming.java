/*
 * Value class for the animation timing of one property. Equality and hashing use delay, duration,
 * the repeat fields and only the class of the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * The timing of one animated property: start delay, duration, interpolator and repeats.
 */
public final class AnimationTiming {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode = 1;

    public AnimationTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnimationTiming other = (AnimationTiming) o;
        return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolator.getClass() == other.interpolator.getClass();
    }

    @Override
    public final int hashCode() {
        // Folds each long into an int by XORing its high and low halves, then combines the same
        // fields equals uses with multiplier 31, so equal timings hash alike.
        int h = (int) (delay ^ (delay >>> 32));
        h = 31 * h + (int) (duration ^ (duration >>> 32));
        h = 31 * h + interpolator.getClass().hashCode();
        h = 31 * h + repeatCount;
        return 31 * h + repeatMode;
    }

    @Override
    public final String toString() {
        // The identity hash in hex tells instances apart, and the surrounding newlines put each
        // timing on its own lines.
        return "\n" + getClass().getName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + " delay: " + delay + " duration: " + duration + " interpolator: " + interpolator.getClass()
                + " repeatCount: " + repeatCount + " repeatMode: " + repeatMode + "}\n";
    }
}
