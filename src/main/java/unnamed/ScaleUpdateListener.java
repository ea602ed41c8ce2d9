/*
 * Copies each animated value to both scale axes of one view, so the view keeps its shape as it
 * grows or shrinks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scales a view with the animated value.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public ScaleUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces floats; an int animator would throw
        // ClassCastException here.
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
