/*
 * A sheet that slides in from the bottom with loaded open and close animations and limits its own
 * measured width and height. Attributes read in init give an optional maximum width and a height
 * ratio clamped to 0..1. animateIn and animateOut store the end action that Sheet passes in, and
 * onAnimationEnd runs it when the animation finishes, which is how Sheet learns that the sheet is
 * shown or may close.
 */
package com.opera.android.sheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.opera.android.R;

import unnamed.DensityUtils;
import unnamed.MathUtils;
import unnamed.SheetInterpolator;
import unnamed.ViewUtils;

public abstract class BottomSheet extends Sheet implements Animation.AnimationListener {
    private Animation showAnimation;
    private Animation hideAnimation;
    private Runnable endAction;
    /**
     * The largest size a MeasureSpec can hold, so the width is unbounded until init lowers it.
     */
    protected int maxSize = 1073741823;
    private float heightRatio;
    protected int animDuration;
    /**
     * The sheet's content, its first child once inflated.
     */
    protected View sheetContent;

    public BottomSheet(Context context) {
        super(context);
    }

    public BottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public BottomSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.sheetContent = getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheet);
        // A missing width gives -1, which the check below ignores; a missing ratio gives 1, which
        // turns the height limit off.
        int maxWidth = typedArray.getDimensionPixelSize(0, -1);
        float maxHeightRatio = typedArray.getFloat(1, 1.0F);
        if (maxWidth > 0) {
            this.maxSize = Math.min(this.maxSize, maxWidth);
        }

        this.heightRatio = MathUtils.clamp(maxHeightRatio, 0.0F, 1.0F);
        typedArray.recycle();
        this.animDuration = context.getResources().getInteger(R.integer.short_animation_time);
        ViewUtils.setElevation(this, context.getResources().getDimensionPixelSize(R.dimen.sheet_elevation));
    }

    @Override
    protected void animateIn(Runnable endAction) {
        this.endAction = endAction;
        showAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.sheet_open);
        this.showAnimation.setAnimationListener(this);
        this.showAnimation.setDuration(this.animDuration);
        this.showAnimation.setInterpolator(new SheetInterpolator(0.7F));
        this.startAnimation(this.showAnimation);
    }

    @Override
    protected void animateOut(Runnable endAction) {
        // Overwrites any pending end action; the close animation comes from createHideAnimation so
        // subclasses can replace it.
        this.endAction = endAction;
        this.hideAnimation = this.createHideAnimation();
        this.hideAnimation.setAnimationListener(this);
        this.hideAnimation.setDuration(this.animDuration);
        this.hideAnimation.setInterpolator(new SheetInterpolator(0.35F));
        this.startAnimation(this.hideAnimation);
    }

    @Override
    public void onHidden() {
        this.endAction = null;
        // The listener is removed before cancelling so the cancelled show animation cannot reach
        // onAnimationEnd after endAction was cleared.
        if (this.showAnimation != null) {
            this.showAnimation.setAnimationListener(null);
            this.showAnimation.cancel();
            this.showAnimation = null;
        }

        super.onHidden();
    }

    public Animation createHideAnimation() {
        return AnimationUtils.loadAnimation(this.getContext(), R.anim.sheet_close);
    }

    @Override
    protected final void updateDimmer() {
        this.dimmer.show(this, this.getDuration(), this.animDuration);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs the stored action once, then clears it.
        this.endAction.run();
        this.endAction = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window dismisses the sheet first, so its state and dimmer are settled before
        // detaching.
        this.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 1200 px width spec with maxSize 800 is remeasured as 800 with the same mode.
        if (this.maxSize < width) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxSize, mode);
        }

        // Limit the height to a fraction of the screen height.
        if (this.heightRatio < 1.0F) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Example: ratio 0.5, a 2000 px screen and a 1500 px spec give min(1500, 1000) = 1000.
            int height = (int) Math.min((float) MeasureSpec.getSize(heightMeasureSpec), (float) DensityUtils.getScreenHeight() * this.heightRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
