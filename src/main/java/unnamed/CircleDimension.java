/*
 * Resolves a ProgressCircle size attribute. A referenced dimen resource is remembered and re-read
 * from the circle's resources by updateDimension, while a plain value is read once here, using the
 * fallback if absent.
 */
package unnamed;

import android.content.res.TypedArray;

import com.opera.android.custom_views.ProgressCircle;

/**
 * Dimension attribute given either as a dimen resource or as a plain value.
*/
public final class CircleDimension {

    final ProgressCircle circle;

    private final int dimenResId;
    public float dimension;

    public CircleDimension(final ProgressCircle circle, TypedArray a, int key,
                           float defaultFallback) {
        this.circle = circle;
        this.dimenResId = a.getResourceId(key, 0);
        // When a resource is referenced, dimension stays 0 until updateDimension runs.
        if (this.dimenResId == 0) {
            this.dimension = a.getDimension(key, defaultFallback);
        }
    }

    public final void updateDimension() {
        if (dimenResId != 0) {
            dimension = this.circle.getResources().getDimension(dimenResId);
        }
    }

}
