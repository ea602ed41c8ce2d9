/*
 * A LinearLayout of tabs that paints a selection indicator between indicatorLeft and
 * indicatorRight, drawn under its children. updateIndicatorPosition computes those bounds from
 * selectedPosition, sliding toward the next tab by positionOffset. animateIndicatorTo moves them
 * over time, and setIndicatorBounds stores them. When tabLayout.u is false, computeTabBounds
 * narrows them to the tab's content, using TabLayout.a's rect as scratch space. draw reads
 * tabLayout.r and the drawable from tabLayout.j for the vertical band. onLayout and onMeasure keep
 * the bounds and tab widths current.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.LinearLayout;

public final class TabIndicatorView extends LinearLayout {
    public ValueAnimator animator;
    /**
     * When non-negative, including its initial 0, this replaces the drawable's intrinsic height as
     * the band height in draw.
     */
    public int indicatorOffset;
    /**
     * Weight toward the next tab in updateIndicatorPosition; only values above 0 blend.
     * animateIndicatorTo's end listener resets it to 0.
     */
    public float positionOffset;
    /**
     * Starts at -1, where getChildAt returns null and the bounds become -1 with no indicator.
     */
    public int selectedPosition;
    final TabLayout tabLayout;
    private final GradientDrawable defaultDrawable;
    public final Paint paint;
    /**
     * Starts at -1, so the first direction reported always counts as a change.
     */
    private int layoutDirection = -1;
    /**
     * -1 means no indicator. draw paints only when left is at least 0 and right is greater than
     * left.
     */
    private int indicatorLeft = -1;
    private int indicatorRight = -1;

    public TabIndicatorView(TabLayout tabLayout, Context context) {
        super(context);
        this.selectedPosition = -1;
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
        this.paint = new Paint();
        this.defaultDrawable = new GradientDrawable();
    }

    // Centers the bounds on the tab, spanning its visible content and at least b(24) wide.
    private void computeTabBounds(TabView tabView, RectF rectF) {
        int width;
        int newLeft;
        // Takes the union of the horizontal extents of the visible icon, text and custom views;
        // the first visible one sets both edges. With none visible, the width falls back to b(24).
        // Example: icon 10..34 and text 40..100 give 10..100, width 90; in a tab at 0..200 the
        // center is 100, giving 55..145.
        View[] viewArr = {tabView.icon, tabView.textView, tabView.customView};
        int contentRight = 0;
        boolean found = false;
        int contentLeft = 0;
        for (int i = 0; i < 3; i++) {
            View view = viewArr[i];
            if (view != null && view.getVisibility() == 0) {
                if (found) {
                    newLeft = Math.min(contentLeft, view.getLeft());
                } else {
                    newLeft = view.getLeft();
                }
                if (found) {
                    contentRight = Math.max(contentRight, view.getRight());
                } else {
                    contentRight = view.getRight();
                }
                found = true;
                contentLeft = newLeft;
            }
        }
        int contentWidth = contentRight - contentLeft;
        if (contentWidth < this.tabLayout.b(24)) {
            width = this.tabLayout.b(24);
        } else {
            width = contentWidth;
        }
        int center = (tabView.getLeft() + tabView.getRight()) / 2;
        // Only left and right are used by callers; top and bottom are left at 0.
        rectF.set(center - width / 2, 0.0f, width / 2 + center, 0.0f);
    }

    public final void updateIndicatorPosition() {
        View tab = getChildAt(this.selectedPosition);
        int left;
        int right;
        // A zero-width tab, such as one not yet laid out, gives -1 bounds and hides the indicator.
        if (tab != null && tab.getWidth() > 0) {
            left = tab.getLeft();
            right = tab.getRight();
            if (!this.tabLayout.u && (tab instanceof TabView)) {
                computeTabBounds((TabView) tab, TabLayout.a(this.tabLayout));
                left = (int) TabLayout.a(this.tabLayout).left;
                right = (int) TabLayout.a(this.tabLayout).right;
            }
            if (this.positionOffset > 0.0f && this.selectedPosition < getChildCount() - 1) {
                View nextTab = getChildAt(this.selectedPosition + 1);
                int nextLeft = nextTab.getLeft();
                int nextRight = nextTab.getRight();
                if (!this.tabLayout.u && (nextTab instanceof TabView)) {
                    computeTabBounds((TabView) nextTab, TabLayout.a(this.tabLayout));
                    nextLeft = (int) TabLayout.a(this.tabLayout).left;
                    nextRight = (int) TabLayout.a(this.tabLayout).right;
                }
                // Blends linearly and truncates to int. Example: offset 0.25, left 0 and next left
                // 100 give 25.
                left = (int) (((1.0f - this.positionOffset) * left) + (this.positionOffset * nextLeft));
                right = (int) (((1.0f - this.positionOffset) * right) + (nextRight * this.positionOffset));
            }
        } else {
            left = -1;
            right = -1;
        }
        setIndicatorBounds(left, right);
    }

    final void setIndicatorBounds(int left, int right) {
        // Skips the redraw request when the bounds are unchanged.
        if (left != this.indicatorLeft || right != this.indicatorRight) {
            this.indicatorLeft = left;
            this.indicatorRight = right;
            ViewUtils.postInvalidateOnAnimation(this);
        }
    }

    /**
     * position is the target tab and duration is in milliseconds. If the bounds already match,
     * nothing animates and selectedPosition is not updated.
     */
    public final void animateIndicatorTo(final int position, int duration) {
        int targetRight;
        int targetLeft;
        // ValueAnimator.cancel also fires onAnimationEnd, so the cancelled run's target becomes
        // selectedPosition first.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        View tab = getChildAt(position);
        // A missing tab snaps to the computed position without animating.
        if (tab == null) {
            updateIndicatorPosition();
            return;
        }
        int left = tab.getLeft();
        int right = tab.getRight();
        if (this.tabLayout.u || !(tab instanceof TabView)) {
            targetRight = right;
            targetLeft = left;
        } else {
            computeTabBounds((TabView) tab, TabLayout.a(this.tabLayout));
            int boundsLeft = (int) TabLayout.a(this.tabLayout).left;
            targetRight = (int) TabLayout.a(this.tabLayout).right;
            targetLeft = boundsLeft;
        }
        final int endRight = targetRight;
        final int endLeft = targetLeft;
        // Starts from the current bounds, which may be partway through an earlier animation.
        final int startLeft = this.indicatorLeft;
        final int startRight = this.indicatorRight;
        // If the bounds already match, no animator starts, so selectedPosition keeps its old
        // value.
        if (startLeft != endLeft || startRight != endRight) {
            this.animator = new ValueAnimator();
            this.animator.setInterpolator(Interpolators.DECELERATE);
            this.animator.setDuration(duration);
            this.animator.setFloatValues(0.0f, 1.0f);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // getAnimatedFraction includes the DECELERATE interpolation, so both edges
                    // ease out together.
                    float animatedFraction = valueAnimator.getAnimatedFraction();
                    setIndicatorBounds(Interpolators.lerp(startLeft, endLeft, animatedFraction), Interpolators.lerp(startRight, endRight, animatedFraction));
                }
            });
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    // The selection is committed only when the animation ends, and on cancel as
                    // well.
                    selectedPosition = position;
                    positionOffset = 0.0f;
                }
            });
            this.animator.start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int bottom;
        int top = 0;
        // The band height comes from tabLayout.j's intrinsic height, or 0 when j is null, and
        // indicatorOffset overrides it.
        if (this.tabLayout.j != null) {
            bottom = this.tabLayout.j.getIntrinsicHeight();
        } else {
            bottom = 0;
        }
        if (this.indicatorOffset >= 0) {
            bottom = this.indicatorOffset;
        }
        // Case 0 puts the band at the bottom and case 1 centers it; for height 48 and band 4 these
        // give 44..48 and 22..26. Case 2 keeps it at the top (0..band) and case 3 spans the full
        // height. Any other value gives zero height.
        switch (this.tabLayout.r) {
            case 0:
                top = getHeight() - bottom;
                bottom = getHeight();
                break;
            case 1:
                top = (getHeight() - bottom) / 2;
                bottom = (getHeight() + bottom) / 2;
                break;
            case 2:
                break;
            case 3:
                bottom = getHeight();
                break;
            default:
                bottom = 0;
                break;
        }
        if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
            // Falls back to the plain GradientDrawable when tabLayout.j is null.
            Drawable wrap = DrawableCompat.wrap(this.tabLayout.j != null ? this.tabLayout.j : this.defaultDrawable);
            wrap.setBounds(this.indicatorLeft, top, this.indicatorRight, bottom);
            if (this.paint != null) {
                // On API 21 the paint color is applied through a SRC_IN color filter; on every
                // other level it is applied as a DrawableCompat tint.
                if (Build.VERSION.SDK_INT == 21) {
                    wrap.setColorFilter(this.paint.getColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    DrawableCompat.setTint(wrap, this.paint.getColor());
                }
            }
            wrap.draw(canvas);
        }
        // Called after the indicator is drawn, so the tab views paint over it.
        super.draw(canvas);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A running animation is cancelled, which sets selectedPosition to its target. It then
        // restarts from the current bounds for the remaining time. Example: duration 300 at
        // fraction 0.4 gives 180 ms.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
            long duration = this.animator.getDuration();
            animateIndicatorTo(this.selectedPosition, Math.round((1.0f - this.animator.getAnimatedFraction()) * ((float) duration)));
            return;
        }
        updateIndicatorPosition();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean remeasure;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Tabs get the widest tab's width if they fit with
        // b(16) on each side: 4 tabs 80 wide need 320 ≤ width − 2·b(16). Otherwise p becomes 0.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY && this.tabLayout.s == 1 && this.tabLayout.p == 1) {
            // Hidden children are left out of the maximum width but still count in childCount.
            int childCount = getChildCount();
            int maxWidth = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == 0) {
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                }
            }
            if (maxWidth > 0) {
                if (maxWidth * childCount <= getMeasuredWidth() - (this.tabLayout.b(16) * 2)) {
                    boolean changed = false;
                    for (int i = 0; i < childCount; i++) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                        if (layoutParams.width != maxWidth || layoutParams.weight != 0.0f) {
                            layoutParams.width = maxWidth;
                            layoutParams.weight = 0.0f;
                            changed = true;
                        }
                    }
                    remeasure = changed;
                } else {
                    // Sets tabLayout.p to 0, calls tabLayout.a(false), and measures again.
                    this.tabLayout.p = 0;
                    this.tabLayout.a(false);
                    remeasure = true;
                }
                // A second pass runs only when layout params changed or p was reset.
                if (remeasure) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int direction) {
        super.onRtlPropertiesChanged(direction);
        // Only below API 23, and only on an actual change. The direction is stored so repeated
        // identical calls do not request layout again.
        if (Build.VERSION.SDK_INT < 23 && this.layoutDirection != direction) {
            requestLayout();
            this.layoutDirection = direction;
        }
    }
}
