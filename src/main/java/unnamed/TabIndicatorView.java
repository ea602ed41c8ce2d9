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

/**
 * Draws the selection indicator behind the tab children. Indicator bounds of -1 mean nothing is
 * drawn.
 */
public final class TabIndicatorView extends LinearLayout {
    public ValueAnimator animator;
    public int indicatorOffset;
    public float positionOffset;
    public int selectedPosition;
    final TabLayout tabLayout;
    private final GradientDrawable defaultDrawable;
    public final Paint paint;
    /**
     * -1 means no direction has been seen yet, so the first RTL change triggers a layout.
     */
    private int layoutDirection = -1;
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
        int i;
        int right;
        View[] viewArr = {tabView.icon, tabView.textView, tabView.customView};
        int i3 = 0;
        boolean z = false;
        int i4 = 0;
        for (int i5 = 0; i5 < 3; i5++) {
            View view = viewArr[i5];
            if (view != null && view.getVisibility() == 0) {
                if (z) {
                    right = Math.min(i4, view.getLeft());
                } else {
                    right = view.getLeft();
                }
                if (z) {
                    i3 = Math.max(i3, view.getRight());
                } else {
                    i3 = view.getRight();
                }
                z = true;
                i4 = right;
            }
        }
        // For visible content spanning 10..50 the width is 40, raised to b(24) if smaller. A tab
        // at 100..200 then gives a rect of 130..170. With no visible child the width is 0 and the
        // minimum applies.
        int i6 = i3 - i4;
        if (i6 < this.tabLayout.b(24)) {
            i = this.tabLayout.b(24);
        } else {
            i = i6;
        }
        int left = (tabView.getLeft() + tabView.getRight()) / 2;
        rectF.set(left - i / 2, 0.0f, i / 2 + left, 0.0f);
    }

    public final void updateIndicatorPosition() {
        View childAt = getChildAt(this.selectedPosition);
        int left;
        int right;
        // A missing tab, or one not laid out yet (width 0), gives -1 bounds, which hides the
        // indicator.
        if (childAt != null && childAt.getWidth() > 0) {
            left = childAt.getLeft();
            right = childAt.getRight();
            if (!this.tabLayout.u && (childAt instanceof TabView)) {
                computeTabBounds((TabView) childAt, TabLayout.a(this.tabLayout));
                left = (int) TabLayout.a(this.tabLayout).left;
                right = (int) TabLayout.a(this.tabLayout).right;
            }
            // While swiping, the bounds are blended toward the next tab: an offset of 0.25 from
            // left 100 toward 300 gives 150.
            if (this.positionOffset > 0.0f && this.selectedPosition < getChildCount() - 1) {
                View childAt2 = getChildAt(this.selectedPosition + 1);
                int left2 = childAt2.getLeft();
                int right2 = childAt2.getRight();
                if (!this.tabLayout.u && (childAt2 instanceof TabView)) {
                    computeTabBounds((TabView) childAt2, TabLayout.a(this.tabLayout));
                    left2 = (int) TabLayout.a(this.tabLayout).left;
                    right2 = (int) TabLayout.a(this.tabLayout).right;
                }
                left = (int) (((1.0f - this.positionOffset) * left) + (this.positionOffset * left2));
                right = (int) (((1.0f - this.positionOffset) * right) + (right2 * this.positionOffset));
            }
        } else {
            left = -1;
            right = -1;
        }
        setIndicatorBounds(left, right);
    }

    final void setIndicatorBounds(int i, int i2) {
        // Invalidates only when the bounds change.
        if (i != this.indicatorLeft || i2 != this.indicatorRight) {
            this.indicatorLeft = i;
            this.indicatorRight = i2;
            ViewUtils.postInvalidateOnAnimation(this);
        }
    }

    /**
     * i is the target tab and i2 the duration in milliseconds. If the bounds already match,
     * nothing animates and selectedPosition is not updated.
     */
    public final void animateIndicatorTo(final int i, int i2) {
        int i3;
        int i4;
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        View childAt = getChildAt(i);
        if (childAt == null) {
            updateIndicatorPosition();
            return;
        }
        int left = childAt.getLeft();
        int right = childAt.getRight();
        if (this.tabLayout.u || !(childAt instanceof TabView)) {
            i3 = right;
            i4 = left;
        } else {
            computeTabBounds((TabView) childAt, TabLayout.a(this.tabLayout));
            int i5 = (int) TabLayout.a(this.tabLayout).left;
            i3 = (int) TabLayout.a(this.tabLayout).right;
            i4 = i5;
        }
        final int i6 = i3;
        final int i9 = i4;
        final int i7 = this.indicatorLeft;
        final int i8 = this.indicatorRight;
        if (i7 != i9 || i8 != i6) {
            this.animator = new ValueAnimator();
            this.animator.setInterpolator(Interpolators.DECELERATE);
            this.animator.setDuration(i2);
            this.animator.setFloatValues(0.0f, 1.0f);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedFraction = valueAnimator.getAnimatedFraction();
                    setIndicatorBounds(Interpolators.lerp(i7, i9, animatedFraction), Interpolators.lerp(i8, i6, animatedFraction));
                }
            });
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    selectedPosition = i;
                    positionOffset = 0.0f;
                }
            });
            this.animator.start();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int i;
        int i2 = 0;
        // The height comes from j's intrinsic height, or from indicatorOffset when that is 0 or
        // more.
        if (this.tabLayout.j != null) {
            i = this.tabLayout.j.getIntrinsicHeight();
        } else {
            i = 0;
        }
        if (this.indicatorOffset >= 0) {
            i = this.indicatorOffset;
        }
        // 0 places a band at the bottom, 1 centers it, 2 places it at the top, and 3 fills the
        // full height. Other values give zero height.
        switch (this.tabLayout.r) {
            case 0:
                i2 = getHeight() - i;
                i = getHeight();
                break;
            case 1:
                i2 = (getHeight() - i) / 2;
                i = (getHeight() + i) / 2;
                break;
            case 2:
                break;
            case 3:
                i = getHeight();
                break;
            default:
                i = 0;
                break;
        }
        // Drawn before super.draw so the tabs paint over it.
        if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
            Drawable wrap = DrawableCompat.wrap(this.tabLayout.j != null ? this.tabLayout.j : this.defaultDrawable);
            wrap.setBounds(this.indicatorLeft, i2, this.indicatorRight, i);
            if (this.paint != null) {
                // On API 21 only, the color is applied with an SRC_IN color filter; other versions
                // use a tint.
                if (Build.VERSION.SDK_INT == 21) {
                    wrap.setColorFilter(this.paint.getColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    DrawableCompat.setTint(wrap, this.paint.getColor());
                }
            }
            wrap.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.animator != null && this.animator.isRunning()) {
            // Cancelling sets selectedPosition to the running target, so the restart below aims at
            // the same tab for the remaining time: 300 ms at fraction 0.4 leaves 180 ms.
            this.animator.cancel();
            long duration = this.animator.getDuration();
            animateIndicatorTo(this.selectedPosition, Math.round((1.0f - this.animator.getAnimatedFraction()) * ((float) duration)));
            return;
        }
        updateIndicatorPosition();
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        boolean z;
        super.onMeasure(i, i2);
        // 1073741824 is MeasureSpec.EXACTLY. Tabs get the widest tab's width if they fit with
        // b(16) on each side: 4 tabs 80 wide need 320 ≤ width − 2·b(16). Otherwise p becomes 0.
        if (View.MeasureSpec.getMode(i) == 1073741824 && this.tabLayout.s == 1 && this.tabLayout.p == 1) {
            int childCount = getChildCount();
            int i3 = 0;
            for (int i4 = 0; i4 < childCount; i4++) {
                View childAt = getChildAt(i4);
                if (childAt.getVisibility() == 0) {
                    i3 = Math.max(i3, childAt.getMeasuredWidth());
                }
            }
            if (i3 > 0) {
                if (i3 * childCount <= getMeasuredWidth() - (this.tabLayout.b(16) * 2)) {
                    boolean z2 = false;
                    for (int i5 = 0; i5 < childCount; i5++) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i5).getLayoutParams();
                        if (layoutParams.width != i3 || layoutParams.weight != 0.0f) {
                            layoutParams.width = i3;
                            layoutParams.weight = 0.0f;
                            z2 = true;
                        }
                    }
                    z = z2;
                } else {
                    this.tabLayout.p = 0;
                    this.tabLayout.a(false);
                    z = true;
                }
                // Measures again only if some layout params changed.
                if (z) {
                    super.onMeasure(i, i2);
                }
            }
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int i) {
        super.onRtlPropertiesChanged(i);
        // Below API 23, a direction change triggers a new layout.
        if (Build.VERSION.SDK_INT < 23 && this.layoutDirection != i) {
            requestLayout();
            this.layoutDirection = i;
        }
    }
}
