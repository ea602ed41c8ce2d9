/*
 * A frame layout that watches its touch stream for taps without taking it from children. Both the
 * interception hook, which always returns false, and onTouchEvent feed each event to a
 * GestureDetector built with FrameTapListener; the click listener is set through setClickListener
 * and read through the static getClickListener.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ClickListenerHolder;
import unnamed.FrameTapListener;

public class ExtraClickFrameLayout extends FrameLayout implements ClickListenerHolder {

    public ExtraClickFrameLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new FrameTapListener(this, (byte) 0));
    }

    public ExtraClickFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FrameTapListener(this, (byte) 0));
    }

    public ExtraClickFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new FrameTapListener(this, (byte) 0));
    }

    public static View.OnClickListener getClickListener(ExtraClickFrameLayout layout) {
        return layout.clickListener;
    }

    public View.OnClickListener clickListener;
    private final GestureDetector gestureDetector;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The detector's result is ignored; whether the event is consumed depends only on the
        // frame layout's own handling.
        return super.onTouchEvent(event);
    }
}
