/*
 * Frame layout for the bottom toolbar that always lets its content choose its height. It caches
 * the last measurement and reuses it until a layout request or forced layout clears the cache.
 */
package com.opera.android.bar;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;

import com.opera.android.custom_views.PrivateFrameLayout;

import unnamed.MeasureCache;

public class BottomToolBarContainer extends PrivateFrameLayout {
    /**
     * Checked for null below, because forceLayout and requestLayout can run inside the superclass
     * constructor, before this final field is assigned.
     */
    private final MeasureCache measureCache;

    public BottomToolBarContainer(Context context) {
        super(context);
        measureCache = new MeasureCache();
    }

    public BottomToolBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        measureCache = new MeasureCache();
    }

    public BottomToolBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        measureCache = new MeasureCache();
    }

    /**
     * Forces this view to layout again.
     */
    @Override
    public void forceLayout() {
        super.forceLayout();
        if (measureCache != null) {
            measureCache.valid = false;
        }
    }

    @Override
    public boolean gatherTransparentRegion(Region region) {
        // Returns without touching the region and without visiting the children as the default
        // implementation would.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height limit from the parent is discarded, so children are measured at their natural
        // height, and the height part of the cache key is always the same.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // A cache hit reports the stored size and skips measuring the children.
        if (measureCache.matches(widthMeasureSpec, heightMeasureSpec)) {
            setMeasuredDimension(measureCache.width, measureCache.height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            measureCache.store(widthMeasureSpec, heightMeasureSpec, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (measureCache != null) {
            measureCache.valid = false;
        }
    }
}
