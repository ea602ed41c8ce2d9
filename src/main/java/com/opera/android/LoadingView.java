/*
 * A frame shown while a page loads; it keeps its visibility in shown and lays its children out
 * below the action bar while that bar is visible.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opera.android.bar.ActionBar;

/**
 * The view shown over the page while it loads, placed below the action bar.
 */
public class LoadingView extends FrameLayout {
    public ActionBar actionBar;
    /** Whether the view is on screen. */
    public boolean shown;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor applies visibility from the layout attributes without calling
        // the override below, so it is read here.
        shown = getVisibility() == VISIBLE;
    }

    public final void setState(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Setting the flag in the override keeps it right whichever way the visibility is changed.
        shown = visibility == VISIBLE;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Keeps the loading content below the action bar.
        int offset = actionBar != null && actionBar.getVisibility() == VISIBLE ? actionBar.getBottom() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child spans the full width and starts at the offset, with its measured height.
            // For an action bar ending at 56 px, a 200 px child takes 56 to 256. Child gravity and
            // margins are not applied.
            getChildAt(i).layout(0, offset, right - left, offset + getChildAt(i).getMeasuredHeight());
        }
    }
}
