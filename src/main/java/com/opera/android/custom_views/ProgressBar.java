/*
 * Draws a horizontal progress bar: a rounded track plus a rounded fill whose width is the progress
 * fraction of the padded width, growing from the right in RTL. setProgress either jumps or starts
 * a ValueAnimator whose frames feed setProgressInternal, which posts a ProgressVisibilityEvent
 * whenever the bar switches between hidden and partially filled. onDraw paints only a partial bar,
 * and for 400 ms after shimmerStartTime is set it also sweeps a fading gradient across the fill.
 */
package com.opera.android.custom_views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.opera.android.R;

import unnamed.ColorUtils;
import unnamed.DensityUtils;
import unnamed.DirectionAware;
import unnamed.DirectionHelper;
import unnamed.EventBus;
import unnamed.Interpolators2;
import unnamed.LayoutDirectionUtils;
import unnamed.ProgressVisibilityEvent;

public class ProgressBar extends View implements ValueAnimator.AnimatorUpdateListener, DirectionAware {

    /**
     * BASE_WIDTH is the width of the shimmer gradient; SHIMMER_WIDTH is the extra distance it
     * travels.
     */
    public static final int BASE_WIDTH = (int) DensityUtils.dpToPx(100f);
    private static final int SHIMMER_WIDTH = (int) DensityUtils.dpToPx(160f);

    /**
     * A fraction from 0 to 1. At 0, and at 1 unless indeterminate is set, the bar is not drawn.
     */
    public float progress;
    /**
     * The end value of the running animation. setProgress compares against it while animating, so
     * a repeated request for the same target is ignored.
     */
    private float targetProgress;
    public boolean indeterminate;
    private float cornerRadius;

    /**
     * Wall-clock milliseconds; 0 turns the shimmer off, and onDraw resets it to 0 once 400 ms have
     * passed.
     */
    public long shimmerStartTime;

    private final Rect paddedRect = new Rect();
    public final RectF progressRect = new RectF();
    private final RectF backgroundRect = new RectF();
    private final Paint progressPaint = new Paint();
    private final Paint trackPaint = new Paint();

    private final ValueAnimator animator = new ValueAnimator();
    private Drawable gradient;
    private int gradientColor;

    private boolean rightToLeft;

    private DirectionHelper directionHelper;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        animator.addUpdateListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar,
                defStyle, 0);

        // Indexes 2 and 3 of the ProgressBar styleable give the track and fill colours, each
        // defaulting to 0.
        trackPaint.setColor(a.getColor(2, 0));
        progressPaint.setColor(a.getColor(3, 0));

        a.recycle();

        directionHelper = new DirectionHelper(context, this, attrs);
    }

    private boolean isPartialProgress(float progress) {
        // For example, 0 gives false, 0.5 gives true, and 1 gives false unless indeterminate,
        // which keeps a full bar visible.
        return progress > 0f && (progress < 1f || indeterminate);
    }

    private void setProgressInternal(float newProgress) {
        if (progress != newProgress) {
            boolean wasProgressVisible = isPartialProgress(progress);
            boolean isProgressVisible = isPartialProgress(newProgress);

            progress = newProgress;
            updateProgressRect();

            // Posts only on transitions. For example, 0 to 0.3 posts true, 0.3 to 0.6 posts
            // nothing, and 0.6 to 1 posts false.
            if (wasProgressVisible != isProgressVisible) {
                EventBus.post(new ProgressVisibilityEvent(isProgressVisible));
            }
        }
    }

    private void updateGradient() {
        if (gradientColor != 0) {
            // Alpha runs from 0 to 191 out of 255, and the orientation follows the layout
            // direction, so the more opaque end leads the sweep.
            int[] gradientColors = { ColorUtils.withAlpha(gradientColor, 0),
                    ColorUtils.withAlpha(gradientColor, 191) };
            gradient = new GradientDrawable(
                    rightToLeft ? GradientDrawable.Orientation.RIGHT_LEFT
                            : GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        }
    }

    private boolean isAnimating() {
        return animator.isStarted() && animator.isRunning();
    }

    private void updateProgressRect() {
        // Only the leading edge moves; the other edges come from paddedRect in onLayout. For
        // example, a width of 200 at 0.25 puts the LTR right edge 50 past the left.
        final int progressWidth = (int) (paddedRect.width() * progress);
        if (rightToLeft) {
            progressRect.left = paddedRect.right - progressWidth;
        } else {
            progressRect.right = paddedRect.left + progressWidth;
        }
    }

    public final void setProgress(float newProgress, boolean animated) {
        // Animated changes take 250 ms; a duration of 0 means jump.
        int duration = animated ? 250 : 0;
        if (newProgress == (isAnimating() ? targetProgress : progress))
            return;
        // Moving backwards always jumps, with no animation.
        if (newProgress < progress) {
            duration = 0;
        }
        if (duration > 0) {
            Interpolator interpolator;
            // A request that arrives mid-animation cancels it and restarts from the current
            // progress with the RESTART interpolator; a fresh start uses DEFAULT.
            if (isAnimating()) {
                animator.cancel();
                interpolator = Interpolators2.RESTART;
            } else {
                interpolator = Interpolators2.DEFAULT;
            }
            targetProgress = newProgress;
            animator.setFloatValues(progress, targetProgress);
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.start();
            invalidate();
        } else {
            // Cancelling first keeps frames of an older animation from overwriting the value set
            // by the jump.
            animator.cancel();
            targetProgress = newProgress;
            setProgressInternal(newProgress);
            invalidate();
        }
    }

    @SuppressWarnings("unused")
    public final void setColors(int bgColor, int progressColor, int gradientColor) {
        progressPaint.setColor(progressColor);
        trackPaint.setColor(bgColor);
        this.gradientColor = gradientColor;

        updateGradient();
        invalidate();
    }

    /**
     * Check if progress is in middle.
     *
     * @return true if it not empty or full
     */
    public final boolean isProgressVisible() {
        return isPartialProgress(progress);
    }

    @Override
    public final void onDirectionChanged(boolean changed) {
        // The gradient is rebuilt so its orientation matches the new direction.
        rightToLeft = directionHelper.isRtl();
        updateGradient();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every frame goes through setProgressInternal, so visibility events also fire during
        // animation.
        setProgressInternal((Float) animation.getAnimatedValue());
    }

    @Override
    public void onDraw(Canvas canvas) {
        boolean animating = isAnimating();
        if (animating) {
            // Keeps a frame requested on each draw while the animator runs.
            postInvalidateOnAnimation();
        }
        if (isProgressVisible()) {
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
            if (gradient != null && shimmerStartTime != 0) {
                long time = System.currentTimeMillis() - shimmerStartTime;
                if (time >= 400) {
                    shimmerStartTime = 0;
                } else {
                    // The gradient is placed at the origin and moved by translation, while
                    // clipping keeps it inside the fill.
                    gradient.setBounds(0, 0, BASE_WIDTH, canvas.getHeight());
                    canvas.save();
                    canvas.clipRect(progressRect);
                    int fullShimmerWidth = BASE_WIDTH + SHIMMER_WIDTH;
                    // For example, in LTR at time 0 the gradient spans right-B-S to right-S, where
                    // B is BASE_WIDTH and S is SHIMMER_WIDTH. At 400 ms it would start at the
                    // right edge, past the clip.
                    int translation = (int) (time / 400f * fullShimmerWidth);
                    if (rightToLeft) {
                        canvas.translate(progressRect.left + SHIMMER_WIDTH - translation, 0);
                    } else {
                        canvas.translate(progressRect.right - fullShimmerWidth + translation, 0);
                    }
                    // The alpha ramps up over the first 166 ms; at 83 ms it is about 127, and
                    // after that it stays at 255.
                    time = Math.min(time, 166);
                    float alphaF = time / 166f;
                    gradient.setAlpha((int) (255 * alphaF));
                    gradient.draw(canvas);
                    canvas.restore();
                    // Requests the next shimmer frame when no running animation is already doing
                    // so.
                    if (!animating) {
                        postInvalidateOnAnimation();
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // paddedRect uses local coordinates. The fill and the track are reset to it here, and then
        // the fill's leading edge is set from progress.
        paddedRect.set(getPaddingLeft(),
                getPaddingTop(),
                right - left - getPaddingRight(),
                bottom - top - getPaddingBottom());
        progressRect.set(paddedRect);
        backgroundRect.set(paddedRect);
        updateProgressRect();
    }

    @Override
    public final DirectionHelper getDirectionHelper() {
        return directionHelper;
    }

    @Override
    public final DirectionAware getRtlDelegate() {
        return LayoutDirectionUtils.delegateFor(this);
    }
}
