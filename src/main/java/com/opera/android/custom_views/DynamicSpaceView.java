/*
 * Sizes an empty view to the size its parent's measure specs carry, clamped into a range set from
 * layout attributes. The maximums come from the view's own styleable and the minimums from the
 * standard View attributes, both read once by the constructors. onMeasure then clamps each
 * dimension, applying the minimum last so it wins if the two conflict.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

public class DynamicSpaceView extends View {

    private int minWidth = 0;
    private int minHeight = 0;
    private int maxWidth = 10000;
    private int maxHeight = 10000;

    public DynamicSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DynamicSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DynamicSpaceView);
        maxWidth = a.getDimensionPixelSize(0, maxWidth);
        maxHeight = a.getDimensionPixelSize(1, maxHeight);

        a.recycle();

        TypedArray viewAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.View);
        // These calls go through the overridden setters below, which only store the values in the
        // fields.
        setMinimumWidth(viewAttrs.getDimensionPixelSize(35, minWidth));
        setMinimumHeight(viewAttrs.getDimensionPixelSize(36, minHeight));
        viewAttrs.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever the mode, so an UNSPECIFIED spec of size 0 yields the
        // minimum; e.g. size 12000 with max 10000 and min 50 gives 10000.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        measuredWidth = Math.min(maxWidth, measuredWidth);
        measuredWidth = Math.max(minWidth, measuredWidth);
        measuredHeight = Math.min(maxHeight, measuredHeight);
        measuredHeight = Math.max(minHeight, measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        this.minWidth = minWidth;
    }
}
