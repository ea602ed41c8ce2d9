package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;

import java.util.Arrays;

import unnamed.DensityUtils;

/**
 * A vertical linear layout whose children get an equal width, which is as
 * narrow as possible.
 */
public class DropDownMenu extends LayoutDirectionLinearLayout {

    /**
     * The maximum width difference between any two children.
     */
    private int maxSpread = 200;

    public DropDownMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Attributes are read only by the constructors that receive an AttributeSet; the
     * single-argument one keeps maxSpread at 200 and the default padding, and sets the
     * vertical orientation itself.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @SuppressWarnings("ResourceType")
    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet,
                R.styleable.DropDownMenu);
        maxSpread = a.getDimensionPixelSize(2, maxSpread);
        int horizontalPadding = a.getDimensionPixelSize(0, 0);
        int separatorThickness = a.getDimensionPixelSize(1, 0);
        a.recycle();

        setOrientation(VERTICAL);

        // Add the background's padding to the padding amounts (or else
        // the background image could get rendered over the child views)
        Rect backgroundPadding = new Rect();
        if (getBackground() != null) {
            getBackground().getPadding(backgroundPadding);
        }

        // The top padding is the horizontalPadding attribute plus the background's top inset, and
        // the bottom is the background's bottom inset plus the separator thickness. Left and right
        // padding stay as they were.
        setPadding(getPaddingLeft(), horizontalPadding + backgroundPadding.top,
                getPaddingRight(), backgroundPadding.bottom
                + separatorThickness);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // We have a fixed width, let LinearLayout measure us
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int maxWidthSpec;

        // UNSPECIFIED is capped to the screen width so the shrinking loop below always has a
        // finite width to start from.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                maxWidthSpec = MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth(),
                        MeasureSpec.AT_MOST);
                break;
            default:
                maxWidthSpec = widthMeasureSpec;
                break;
        }

        final int maxWidth = MeasureSpec.getSize(maxWidthSpec);

        // Capped at maxWidth so a large suggested minimum can never push the result wider than the
        // parent allows.
        final int minimumWidth = Math.min(getSuggestedMinimumWidth(), maxWidth);

        // Everything is fine, let's measure our children.
        int childCount = getChildCount();
        if (childCount < 2) {
            // With fewer than two children there is nothing to equalize
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth,
                    MeasureSpec.AT_MOST), heightMeasureSpec);
            return;
        }
        // Every slot starts at Integer.MAX_VALUE so that each child counts as too wide and gets
        // measured on the first pass.
        final int[] childWidths = new int[getChildCount()];
        // What width the children suggest
        Arrays.fill(childWidths, Integer.MAX_VALUE);
        // The width we should offer the children
        int offeredWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        // The width we are going to have
        int finalWidth = 0;
        // The number of iterations in the layout below
        int iterationCount = 0;
        // This loop is not perfect in some cases, but catches the most common
        // ones without being complicated.
        do {
            final int spec = MeasureSpec.makeMeasureSpec(offeredWidth,
                    MeasureSpec.AT_MOST);
            int minSuggestedWidth = Integer.MAX_VALUE;
            int maxSuggestedWidth = 0;
            for (int i = 0; i < childCount; ++i) {
                View child = getChildAt(i);
                // Separators and GONE children take no part in choosing the width; they are still
                // measured at the final width further down.
                if (child instanceof SeparatorView
                        || child.getVisibility() == GONE) {
                    continue;
                }
                int suggestedWidth = childWidths[i];
                // A child keeps its earlier width while that width still fits, so each pass only
                // re-measures the children that are wider than the new offer.
                if (suggestedWidth > offeredWidth) {
                    // The child is either not yet measured, or did not fit in
                    // the offered width. Have it measure with the offered
                    // AT_MOST width in order to help us layout.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    int childHMPadding = getPaddingTop() + getPaddingBottom()
                            + lp.topMargin + lp.bottomMargin;
                    int childHeightSpec = getChildMeasureSpec(
                            heightMeasureSpec, childHMPadding, lp.height);
                    child.measure(spec, childHeightSpec);
                    suggestedWidth = child.getMeasuredWidth();
                    suggestedWidth = Math.max(suggestedWidth, minimumWidth);
                    childWidths[i] = suggestedWidth;
                }
                minSuggestedWidth = Math.min(suggestedWidth, minSuggestedWidth);
                maxSuggestedWidth = Math.max(suggestedWidth, maxSuggestedWidth);
            }

            // Ok, we know the width of each child now. Layout if necessary.
            int actualSpread = maxSuggestedWidth - minSuggestedWidth;
            // The loop shrinks the offer until the widest and narrowest children differ by at most
            // maxSpread. For example, widths 100 and 500 give a spread of 400, a reduction of 100,
            // and a next offer of 400.
            if (actualSpread > maxSpread || maxSuggestedWidth > offeredWidth) {
                ++iterationCount;
                // Allows at most 10 shrink passes, after which the widest width found so far is
                // used.
                if (iterationCount <= 10) {
                    // Arbitrary threshold for how many iterations we allow.
                    // Reduce offered width and let them measure again
                    final int reduction = actualSpread / 4;
                    // A spread under 4 makes the reduction 0, and offering the same width again
                    // would change nothing.
                    if (reduction <= 0) {
                        // We cannot make it any smaller. Give up.
                        finalWidth = maxSuggestedWidth;
                        break;
                    }
                    offeredWidth = maxSuggestedWidth - reduction;
                    // Clamped to minimumWidth so the offer never falls below the suggested
                    // minimum.
                    if (offeredWidth < minimumWidth) {
                        finalWidth = minimumWidth;
                        break;
                    }
                    continue;
                }
                // Too many iterations. Give up, and use what we've got.
                finalWidth = maxSuggestedWidth;
            } else {
                if (maxSuggestedWidth < minimumWidth) {
                    finalWidth = minimumWidth;
                } else {
                    finalWidth = maxSuggestedWidth;
                }
            }
            break; // Only get here when finished or failed
        }
        while (true);

        // If every child was skipped, the max stays 0 while the min stays Integer.MAX_VALUE. The
        // spread is then negative, finalWidth stays 0, and this clamp keeps the result at 0 or
        // above.
        int combinedMeasuredWidth = Math.max(finalWidth, 0);

        int combinedMeasuredHeight = getPaddingTop() + getPaddingBottom();

        int paddedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                combinedMeasuredWidth, MeasureSpec.EXACTLY);

        // This second pass measures every visible child, separators included, at exactly the
        // chosen width, which gives all items the same width.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childHMPadding = getPaddingTop() + getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin;
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    childHMPadding, lp.height);
            child.measure(paddedWidthMeasureSpec, childHeightSpec);
            int childHeightTaken = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            combinedMeasuredHeight += childHeightTaken;
        }

        // The height is the sum of the children's heights plus padding and is not clamped to
        // heightMeasureSpec.
        setMeasuredDimension(
                combinedMeasuredWidth + getPaddingLeft() + getPaddingRight(),
                combinedMeasuredHeight);
    }

}
