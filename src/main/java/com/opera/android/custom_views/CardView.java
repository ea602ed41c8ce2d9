/*
 * Shows a frame layout as a card whose real padding is the caller's content padding plus per-side
 * shadow insets. setPadding removes the insets, and applyPadding adds them back, so the two
 * rectangles stay in step. A background set on the view is wrapped in a ShadowDrawable whose paint
 * gets a multiply color filter, using either the theme color or an explicit card color. An
 * optional child id is resolved after inflation into a content view and a layout listener, which
 * is registered only while the view is attached. During draw, the listener's content bottom is
 * copied into the wrapped background. Hit testing and isInShadowArea treat the inset band as
 * outside the card, and an optional overlay drawable is painted over the background, beneath the
 * children.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

import unnamed.DrawableStateRefreshable;
import unnamed.FeatureFlags;
import unnamed.LayoutListener;
import unnamed.ShadowDrawable;
import unnamed.TintHelper;

/**
 * A frame layout drawn as a card, with shadow insets added around its padding.
 */
public class CardView extends LayoutDirectionFrameLayout implements DrawableStateRefreshable {
    protected final TintHelper helper;
    /**
     * Extra space on each side, outside the content padding, added to the padding that is actually
     * applied.
     */
    private final Rect shadowInsets;
    /**
     * Padding as callers see it, without the shadow insets; it stays null while the superclass
     * constructor runs.
     */
    private final Rect contentPadding;
    /**
     * True when the color attribute is absent, so the filter follows the theme color and is
     * refreshed on theme changes.
     */
    private boolean useDefaultColor;
    /**
     * The unwrapped background, which draw tints before each frame; the view itself holds the
     * wrapped one.
     */
    private Drawable background;
    private ShadowDrawable wrappedBackground;
    private Drawable overlayDrawable;
    private View contentView;
    /**
     * Created only when a content child id resolves during inflation; it is added to the tree
     * observer on attach and removed on detach.
     */
    private LayoutListener layoutListener;
    private int childId;
    public int cardColor;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public CardView(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        helper = TintHelper.forView(this, 2);
        contentPadding = new Rect();
        shadowInsets = new Rect();

        TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.CardView);
        helper.loadTintList(a, 2);
        overlayDrawable = a.getDrawable(13);
        invalidate();
        // ViewGroups skip onDraw while willNotDraw is set, so drawing is enabled only when an
        // overlay needs painting there.
        setWillNotDraw(overlayDrawable == null);
        // Each side falls back to the shared inset: a shared value of 6 with no left value gives a
        // left inset of 6.
        int defaultInset = a.getDimensionPixelSize(8, 0);
        shadowInsets.left = a.getDimensionPixelSize(9,
                defaultInset);
        shadowInsets.top = a.getDimensionPixelSize(11,
                defaultInset);
        shadowInsets.right = a.getDimensionPixelSize(10,
                defaultInset);
        shadowInsets.bottom = a.getDimensionPixelSize(12,
                defaultInset);
        childId = a.getResourceId(14, View.NO_ID);
        // hasValue is checked separately, so an explicit transparent card color is not mistaken
        // for an absent one.
        this.useDefaultColor = !a.hasValue(15);
        cardColor = a.getColor(15, Color.TRANSPARENT);
        a.recycle();

        // Padding read from attributes during construction becomes the content padding, and
        // applyPadding then adds the insets on top.
        contentPadding.left = getPaddingLeft();
        contentPadding.top = getPaddingTop();
        contentPadding.right = getPaddingRight();
        contentPadding.bottom = getPaddingBottom();
        applyPadding();
    }

    /**
     * Returns null unless a content child id was given and found at inflation.
     */
    public static View getContentView(CardView view) {
        return view.contentView;
    }

    public final void setShadowInsets(int l, int t, int r, int b) {
        shadowInsets.set(l, t, r, b);
        // Content padding is kept, so setting insets of 4 around content padding of 10 gives real
        // padding of 14.
        applyPadding();
    }

    public final void setTintList(ColorStateList tint) {
        helper.setTintList(tint);
    }

    /**
     * Checks whether a point lies inside the view but outside its content area.
     * @param x X coordinate
     * @param y Y coordinate
     * @return Whether the point lands in the shadow area
     */
    public final boolean isInShadowArea(int x, int y) {
        // With a 100 by 50 view and insets of 4, the point (2, 10) is inside the view but left of
        // the content, so it returns true, while (50, 25) returns false.
        boolean outsideView = x < 0 || y < 0 || x >= getWidth() || y >= getHeight();
        boolean insideContentArea = x >= getLeftInset() && y >= getTopInset() &&
                x < getWidth() - getRightInset() && y < getHeight() - getBottomInset();
        return !outsideView && !insideContentArea;
    }

    /**
     * Sets the tint to black.
     */
    public final void resetTint() {
        helper.setTintList(ColorStateList.valueOf(Color.BLACK));
    }

    public final int getLeftInset() {
        // Effective left inset is the shadow inset, which lies outside the content padding. For
        // example, content 10 and shadow 4 give 4.
        return shadowInsets.left;
    }

    public final int getRightInset() {
        return shadowInsets.right;
    }

    @SuppressLint("WrongCall")
    @Override
    public void draw(Canvas canvas) {
        // The tint is reapplied to the unwrapped background before every draw; the overlay uses
        // the other slot, 1.
        helper.setTintedDrawableAt(background, 0);
        if (layoutListener != null && wrappedBackground != null) {
            // The wrapped background gets the content view's latest bottom bound before it is
            // drawn.
            wrappedBackground.contentBottom = layoutListener.contentBounds.bottom;
        }
        super.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        helper.refreshState();
    }

    @Override
    public void getHitRect(Rect outRect) {
        // The rectangle is shrunk by the insets, so it covers only the card's content area.
        super.getHitRect(outRect);
        outRect.left += getLeftInset();
        outRect.top += getTopInset();
        outRect.right -= getRightInset();
        outRect.bottom -= getBottomInset();
    }

    public final void updateColorFilter() {
        // This does nothing until a background has been set.
        if (wrappedBackground != null) {
            final int color = useDefaultColor ? FeatureFlags.getThemeColor() : cardColor;
            // A new multiply filter is built on each call, and the view is invalidated to draw
            // with it.
            wrappedBackground.paint.setColorFilter(new PorterDuffColorFilter(
                    color, PorterDuff.Mode.MULTIPLY));
            invalidate();
        }
    }

    @Override
    public final void onThemeChanged() {
        super.onThemeChanged();
        // Only cards with a resolved content view and no explicit color refresh their filter on
        // theme changes.
        if (contentView != null && useDefaultColor) {
            updateColorFilter();
        }
    }

    private int getTopInset() {
        return shadowInsets.top;
    }

    private int getBottomInset() {
        return shadowInsets.bottom;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layoutListener != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        helper.reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (overlayDrawable != null) {
            helper.setTintedDrawableAt(overlayDrawable, 1);
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (childId != NO_ID) {
            // findViewById searches this view and its descendants; an id that is given but not
            // found fails fast with an exception.
            contentView = findViewById(childId);
            if (contentView != null) {
                layoutListener = new LayoutListener(this, (byte) 0);
            } else {
                throw new IllegalStateException("Child with id " + childId + " not found");
            }
        }
        // The filter is applied once inflation is complete, including to a background set earlier.
        updateColorFilter();
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        // A null background clears the wrapper too, and updateColorFilter then has nothing to
        // filter.
        wrappedBackground = background != null ? new ShadowDrawable(background) : null;
        super.setBackground(wrappedBackground);
        updateColorFilter();
    }

    @Override
    public void setPadding(int l, int t, int r, int b) {
        // Field initializers have not run while the superclass constructor calls setPadding, so
        // that early call goes straight to the superclass.
        if (contentPadding == null) {
            super.setPadding(l, t, r, b);
        } else {
            // Caller padding is turned back into content padding: setPadding(10, ...) with an
            // inset of 4 stores 6, and applyPadding restores 10, so getPaddingLeft returns what
            // was set.
            contentPadding.set(
                    l - shadowInsets.left,
                    t - shadowInsets.top,
                    r - shadowInsets.right,
                    b - shadowInsets.bottom);
            applyPadding();
        }
    }

    private void applyPadding() {
        // The real padding is the sum of the two rectangles on each side.
        super.setPadding(
                contentPadding.left + shadowInsets.left,
                contentPadding.top + shadowInsets.top,
                contentPadding.right + shadowInsets.right,
                contentPadding.bottom + shadowInsets.bottom);
    }
}
