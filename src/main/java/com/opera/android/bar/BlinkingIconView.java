/*
 * Draws up to two circles in one colour, one filled and one outlined, centred on the button and
 * under its own image. Their sizes and opacities come from four public fields that animator
 * listeners write each frame. createBlinkAnimator builds the two-second eased 0-to-1 animator that
 * drives those fields. BlinkResetListener, attached to the whole animation, clears the fields,
 * puts the view's scale back to 1 and drops activeAnimator once the animation ends or is
 * cancelled. activeAnimator is non-null only while a blink runs, and BlinkingSearchBottomNavbar
 * checks it so it does not start a second one.
 */
package com.opera.android.bar;

import com.opera.android.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.opera.android.custom_views.StylingImageButton;

import unnamed.AlphaListener;
import unnamed.DensityUtils;
import unnamed.MathUtils;
import unnamed.ResourceUtils;

public class BlinkingIconView extends StylingImageButton {

    /**
     * Quadratic path through the control point (0.65, 0.35), shared by every blink animator.
     */
    private static final Interpolator blinkInterpolator = PathInterpolatorCompat.create(0.65F, 0.35F);
    /**
     * Outline width, a 1 dp value converted to pixels once when the class loads.
     */
    private static final float strokeWidthPx = DensityUtils.dpToPx(1.0F);
    Animator activeAnimator;
    /**
     * Scale is a fraction of the largest radius that fits the view, and alpha is a 0-to-1 opacity.
     * Both start at 0 and are reset to 0 after each blink, so nothing extra is drawn between
     * blinks.
     */
    public float fillScale, fillAlpha;
    public float strokeScale, strokeAlpha;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlinkingIconView(Context context) {
        super(context);
        initPaints();
    }

    public BlinkingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BlinkingIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // Reports the progress from 0 to 1 together with its complement.
    static ValueAnimator createBlinkAnimator(AlphaListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(2000L);
        animator.setInterpolator(blinkInterpolator);
        animator.addUpdateListener(animation -> {
            // At an eased progress of 0.3 the listener receives 0.3 and 0.7.
            float alpha = (float) animation.getAnimatedValue();
            listener.update(alpha, 1f - alpha);
        });
        return animator;
    }

    private static void setPaintAlpha(Paint paint, float alpha) {
        // Truncates and then clamps, so 0.5 gives 127 and an out-of-range 1.2 gives 306, which is
        // clamped to 255.
        int alphaInt = (int) (alpha * 255);
        paint.setAlpha(MathUtils.clamp(alphaInt, 0, 255));
    }

    private void initPaints() {
        // Both paints share one colour; the fill paint draws the solid disc and the stroke paint
        // only its outline.
        int color = ResourceUtils.getColor(getContext(), R.color.white_100);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidthPx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // This is the radius that fits the shorter side. A 96 x 64 view gives 32, so fillScale 0.5
        // draws a 16 px disc centred at (48, 32).
        float maxRadius = Math.min(w, h) / 2f;
        // Saving and restoring around the translate keeps the shift from moving the superclass
        // drawing below.
        int save = canvas.save();
        canvas.translate(w >> 1, h >> 1);
        setPaintAlpha(fillPaint, fillAlpha);
        canvas.drawCircle(0f, 0f, fillScale * maxRadius, fillPaint);
        setPaintAlpha(strokePaint, strokeAlpha);
        canvas.drawCircle(0F, 0F, strokeScale * maxRadius, strokePaint);
        canvas.restoreToCount(save);
        // Called last so the button's own image is painted over the circles.
        super.onDraw(canvas);
    }

    static final class BlinkResetListener extends AnimatorListenerAdapter {

        final BlinkingIconView blinkingView;

        BlinkResetListener(BlinkingIconView view) {
            super();
            blinkingView = view;
        }

        private void resetState() {
            BlinkingIconView blinkingIconView = blinkingView;
            // Clearing activeAnimator lets the next blink start; the zeroed fields and the
            // invalidate make the circles disappear at once.
            blinkingIconView.activeAnimator = null;
            blinkingIconView.fillScale = 0F;
            blinkingIconView.fillAlpha = 0F;
            blinkingIconView.strokeScale = 0F;
            blinkingIconView.strokeAlpha = 0F;
            blinkingIconView.setScaleX(1F);
            blinkingIconView.setScaleY(1F);
            blinkingIconView.invalidate();
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            super.onAnimationCancel(animator);
            resetState();
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            resetState();
        }
    }
}
