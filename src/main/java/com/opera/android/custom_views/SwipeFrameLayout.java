package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that swipes can be made over; while a swipe is taken over by a child's handler the
 * frame keeps the touches from its children.
 */
public class SwipeFrameLayout extends FrameLayout {
    /** Whether the frame handles swipes itself. */
    public boolean swipeEnabled = true;
    /** Whether the frame keeps the touches from its children. */
    public boolean consumeTouches;

    public SwipeFrameLayout(Context context) {
        super(context);
    }

    public SwipeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives up the swipe under way: the frame handles swipes again and lets touches through.
     */
    public void cancelSwipe() {
        this.swipeEnabled = true;
        this.consumeTouches = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.consumeTouches || super.onInterceptTouchEvent(ev);
    }
}
