/*
 * Holds one shared instance per animation curve so callers reuse them instead of allocating;
 * STANDARD has the same control points as Interpolators.standard but is a separate object.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The shared interpolators of the UI's animations.
 */
public final class Interpolators2 {
    public static final Interpolator DEFAULT = new AccelerateDecelerateInterpolator();
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final Interpolator EASE_OUT = new DecelerateInterpolator();
    /**
     * EXPAND starts at full speed and eases into the end; COLLAPSE eases out of the start and
     * arrives at full speed.
     */
    public static final Interpolator EXPAND = new PathInterpolator(0f, 0f, 0.2f, 1f);
    public static final Interpolator COLLAPSE = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final Interpolator FADE = new LinearInterpolator();
    /** Starts fast, for an animation that restarts from where another stopped. */
    public static final Interpolator RESTART = new DecelerateInterpolator(2f);

    private Interpolators2() {
    }
}
