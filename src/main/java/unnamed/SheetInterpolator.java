/*
 * Maps progress t to 1 - (1 - t)^(2 * factor). With factor 1, t = 0.5 gives 0.75; with factor 2 it
 * gives 0.9375. Any positive factor keeps 0 at 0 and 1 at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Eases a sheet's slide out toward its end; a larger factor slows the end more.
 */
public final class SheetInterpolator implements Interpolator {
    private final float factor;

    public SheetInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1.0 - Math.pow(1.0 - input, 2.0 * factor));
    }
}
