/*
 * Turns an animator resource into a map from animated property name to its timing (delay,
 * duration, interpolator, repeat count and mode), so callers can look up the timing for each
 * property. load inflates the resource and hands either the set's child animators or the single
 * animator to fromAnimators. fromAnimators accepts only ObjectAnimators and swaps the framework
 * accelerate/decelerate interpolators for the matching Interpolators fields. getTotalDuration and
 * getTiming read the built map, and equality and hashing depend only on it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.util.ArrayMap;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class AnimationSet2 {
    /**
     * Keyed by ObjectAnimator property name; a later animator for the same property replaces the
     * earlier entry, because put overwrites.
     */
    public final ArrayMap<String, AnimationTiming> timings = new ArrayMap<String, AnimationTiming>();

    public static AnimationSet2 load(final Context context, int resId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            if (animator instanceof AnimatorSet) {
                // Only the direct children are taken, so a nested AnimatorSet child reaches
                // fromAnimators and is rejected there with IllegalArgumentException.
                return fromAnimators(((AnimatorSet)animator).getChildAnimations());
            } else if (animator != null) {
                final ArrayList<Animator> list = new ArrayList<Animator>();
                list.add(animator);
                return fromAnimators(list);
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure, including the IllegalArgumentException from fromAnimators, ends in a
            // null return, so callers must handle null.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Can't load animation resource ID #0x");
            stringBuilder.append(Integer.toHexString(resId));
            return null;
        }
    }

    public static AnimationSet2 loadFromTypedArray(final Context context, final TypedArray typedArray, final int n) {
        if (typedArray.hasValue(n)) {
            // A resource ID of 0 means the attribute is not a resource reference; that case and an
            // absent attribute both yield null.
            int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                return load(context, resourceId);
            }
            return null;
        } else {
            return null;
        }
    }

    private static AnimationSet2 fromAnimators(final List<Animator> list) {
        final AnimationSet2 set = new AnimationSet2();
        for (int i = 0, size = list.size(); i < size; ++i) {
            final Animator animator = list.get(i);
            if (animator instanceof ObjectAnimator) {
                final ObjectAnimator objectAnimator = (ObjectAnimator)animator;
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // A null interpolator is treated like AccelerateDecelerateInterpolator; any other
                // interpolator class, for example LinearInterpolator, is kept as it is.
                if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                    interpolator = Interpolators.standard;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.accelerate;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.decelerate;
                }
                final AnimationTiming timing = new AnimationTiming(objectAnimator.getStartDelay(), objectAnimator.getDuration(), interpolator);
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                set.timings.put(objectAnimator.getPropertyName(), timing);
            } else {
                final StringBuilder sb = new StringBuilder();
                sb.append("Animator must be an ObjectAnimator: ");
                sb.append(animator);
                throw new IllegalArgumentException(sb.toString());
            }
        }
        return set;
    }

    /**
     * Returns the latest end time, max(delay + duration), with repeats not counted. Example:
     * timings (100, 300) and (0, 350) give max(400, 350) = 400; an empty set gives 0.
     */
    public final long getTotalDuration() {
        long n = 0L;
        for (int i = 0, size = this.timings.size(); i < size; ++i) {
            final AnimationTiming timing = this.timings.valueAt(i);
            n = Math.max(n, timing.delay + timing.duration);
        }
        return n;
    }

    /**
     * Throws IllegalArgumentException with no message when the property has no timing, rather than
     * returning null.
     */
    public final AnimationTiming getTiming(final String s) {
        if (this.timings.get(s) != null) {
            return this.timings.get(s);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(final Object o) {
        // Two sets are equal when their timing maps are equal, which relies on AnimationTiming's
        // own equals.
        return this == o || (o != null && this.getClass() == o.getClass() && this.timings.equals(((AnimationSet2)o).timings));
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("\n");
        sb.append(this.getClass().getName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }
}
