/*
 * Places the children in a grid of columns cells per row, filled row by row, with cell width and
 * gaps taken from the metrics object. onMeasure recomputes the metrics for the current width and
 * direction, and onLayout then reads them. When onLayout moves a child that was already laid out,
 * it records the old position in a weak map; animateChild later takes that entry and slides the
 * child from the old spot to the new one.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

import unnamed.FavoriteGridMetrics;

/**
 * Lays the favorites out in rows of equal cells, spaced as {@link FavoriteGridMetrics} works
 * out for the width. A child that a new layout moves can be animated from where it stood.
 */
public class FavoriteGridView extends ViewGroup {
    private final FavoriteGridMetrics metrics;
    /** Where each child stood before the latest layout moved it. */
    private final WeakHashMap<View, Point> previous = new WeakHashMap<>();

    public FavoriteGridView(Context context) {
        this(context, null);
    }

    public FavoriteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        metrics = new FavoriteGridMetrics(getResources());
        if (attrs != null) {
            metrics.readAttributes(context, attrs);
        }
    }

    private int columns() {
        // Clamped to at least 1 so that the i % columns steps below never divide by zero.
        return Math.max(1, FavoriteGridMetrics.getColumnCount(getResources()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        metrics.layout(width, getPaddingLeft() + getPaddingRight(),
                getLayoutDirection() == LAYOUT_DIRECTION_RTL);
        // Every child gets exactly edgeGap as its width and any height it wants; metrics.layout
        // above must run first so that edgeGap matches this width.
        int cellSpec = MeasureSpec.makeMeasureSpec(metrics.edgeGap, MeasureSpec.EXACTLY);
        int columns = columns();
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(cellSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes on its last column or on the last child, so a partial final row still
            // adds height; e.g. 5 children in 4 columns give two rows, each as tall as its tallest
            // child plus cellPadding.
            if (i % columns == columns - 1 || i == getChildCount() - 1) {
                height += rowHeight + metrics.cellPadding;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int columns = columns();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % columns;
            // For RTL the same offset is measured from the right edge, less one edgeGap cell, so
            // column 0 ends up at the right.
            int offset = getPaddingLeft() + metrics.startOffset / 2 + metrics.getCellOffset(column);
            int left = rtl ? (r - l) - offset - metrics.edgeGap : offset;
            // Only children laid out before (width > 0) that actually move get an entry, so a
            // first layout or an unchanged position never animates.
            if (child.getWidth() > 0 && (child.getLeft() != left || child.getTop() != top)) {
                previous.put(child, new Point(child.getLeft(), child.getTop()));
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (column == columns - 1) {
                top += rowHeight + metrics.cellPadding;
                rowHeight = 0;
            }
        }
    }

    /** Slides the child from where it stood to its new place, or returns null if it did not move. */
    public static ViewPropertyAnimator animateChild(FavoriteGridView grid, View child) {
        Point from = grid.previous.remove(child);
        if (from == null) {
            return null;
        }
        child.setTranslationX(from.x - child.getLeft());
        child.setTranslationY(from.y - child.getTop());
        return child.animate().translationX(0f).translationY(0f);
    }
}
