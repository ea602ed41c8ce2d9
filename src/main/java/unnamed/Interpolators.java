/*
 * Shares animation curve instances so animations reuse the same timing objects; DECELERATE and
 * SLIDE are aliases of decelerate and standard, not new objects. lerp maps a fraction to an int
 * between two ends.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolators shared by animations, and linear interpolation between values.
 */
public final class Interpolators {
    public static final Interpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final Interpolator accelerate = new AccelerateInterpolator();
    public static final Interpolator decelerate = new DecelerateInterpolator();
    public static final Interpolator DECELERATE = decelerate;
    public static final Interpolator FADE = new LinearInterpolator();
    public static final Interpolator SLIDE = standard;

    private Interpolators() {
    }

    /** The value the fraction of the way from start to end. */
    public static int lerp(int start, int end, float fraction) {
        // Rounds to the nearest int: lerp(10, 20, 0.55f) is 10 + 5.5 = 15.5, which gives 16;
        // fractions outside 0 to 1 go past the ends.
        return Math.round(start + (end - start) * fraction);
    }
}
