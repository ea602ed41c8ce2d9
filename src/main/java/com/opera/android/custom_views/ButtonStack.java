/*
 * Arranges its visible children either as a vertical column or as a single horizontal row of
 * equal-width buttons. onMeasure first lets each child measure itself. It then picks a column when
 * the stacked heights plus spacing fit the available height, and a row otherwise. It re-measures
 * every visible child to exact sizes and records the choice in a field. onLayout reads that field,
 * so it relies on a measure pass having run first. The layout helper is attached when the view
 * joins a window, and onLayoutChanged reapplies the optional decorator and asks for a new layout.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import unnamed.LayoutDirectionUtils;
import unnamed.LayoutHelper;
import unnamed.LayoutHost;
import unnamed.StackDecorator;

public class ButtonStack extends ViewGroup implements LayoutHost {
    private final LayoutHelper layoutHelper;
    private final StackDecorator decorator;
    /**
     * True when the last measure pass chose a column, false for a row; it is false until onMeasure
     * first runs with at least one visible child.
     */
    private boolean vertical;

    public ButtonStack(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public ButtonStack(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        layoutHelper = new LayoutHelper(context, this, attributes);
        // The decorator may be null, which onLayoutChanged checks before applying it.
        decorator = StackDecorator.create(context, attributes);
    }

    @Override
    public final void onLayoutChanged(boolean hostShown) {
        if (decorator != null) {
            // The decorator is applied before requestLayout so that the new measure and layout
            // pass sees its changes.
            decorator.apply(this);
        }
        requestLayout();
        LayoutDirectionUtils.refresh(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutHelper.attach();
    }

    /**
     * Lays out its children.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vert = layoutHelper.getOrientation() == 1;
        // Horizontal rows are laid out in reverse order unless the helper reports orientation 1.
        boolean flipOrder = !(vert || vertical);

        // This must be the same spacing dimension that onMeasure used, or the row widths computed
        // there would no longer fit the padded width.
        int spacing = getResources().getDimensionPixelSize(R.dimen.button_stack_spacing);
        int curLeft = getPaddingLeft();
        int curTop = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            // When flipped, the index runs backwards: with 3 children, i = 0, 1, 2 picks children
            // 2, 1, 0.
            View child = getChildAt(flipOrder ? getChildCount() - 1 - i : i);
            // GONE children take neither space nor spacing, matching how onMeasure counted them.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Children are placed at their measured sizes, which onMeasure has already forced to
            // uniform widths (and, in a row, uniform heights).
            child.layout(curLeft, curTop, curLeft + child.getMeasuredWidth(),
                    curTop + child.getMeasuredHeight());
            // Advances along the axis that onMeasure chose, adding the gap after each placed
            // child.
            if (vertical) {
                curTop += child.getMeasuredHeight() + spacing;
            } else {
                curLeft += child.getMeasuredWidth() + spacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int countVisible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                countVisible++;
            }
        }

        final Resources res = getResources();
        // With nothing visible the stack takes no space, and the vertical flag keeps its previous
        // value.
        if (countVisible == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // Let the children pick their size first. Then figure out the actual size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The spec mode is ignored, so the size is treated as the limit whether the spec is
        // EXACTLY, AT_MOST or UNSPECIFIED.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int spacing = res.getDimensionPixelSize(R.dimen.button_stack_spacing);

        int targetWidth = width - getPaddingLeft() - getPaddingRight();
        int targetHeight = height - getPaddingTop() - getPaddingBottom();

        int maxChildHeight = 0;
        int maxChildWidth = 0;
        int totalChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            // Spacing goes only between children: heights 40, 40 and 40 with spacing 8 give 40 + 8
            // + 40 + 8 + 40 = 136.
            if (totalChildHeight != 0) {
                totalChildHeight += spacing;
            }
            totalChildHeight += child.getMeasuredHeight();
        }

        int finalWidth, finalHeight;
        // The stacked height including gaps decides the axis: if it exceeds the padded height, the
        // buttons go side by side.
        if (totalChildHeight > targetHeight) {
            // Horizontal
            vertical = false;
            // Each slot is the padded width minus the gaps, shared evenly but never wider than the
            // widest child: target 300, spacing 8 and 3 children give (300 - 16) / 3 = 94, so a
            // widest child of 120 is shrunk to 94.
            int childWidth = Math.min(maxChildWidth,
                    (targetWidth - spacing * (countVisible - 1)) / countVisible);
            finalWidth = getPaddingLeft() + spacing * (countVisible - 1) +
                    childWidth * countVisible + getPaddingRight();
            finalHeight = getPaddingTop() + maxChildHeight + getPaddingBottom();
            // Set children sizes
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Every visible child is re-measured to the same width and to the tallest child's
                // height, so the row is uniform.
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY));
            }
        } else {
            // Vertical
            vertical = true;
            // In a column all children share the widest child's width, capped at the padded width,
            // and each keeps its own measured height.
            int childWidth = Math.min(maxChildWidth, targetWidth);
            finalWidth = getPaddingLeft() + childWidth + getPaddingRight();
            // totalChildHeight already includes the gaps between children.
            finalHeight = getPaddingTop() + totalChildHeight + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Each child's own height from the first pass is fixed with EXACTLY, so only its
                // width changes.
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public final LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public final LayoutHost getLayoutHost() {
        return LayoutDirectionUtils.hostOf((View) this);
    }
}
