/*
 * Lets a card watch taps without taking touches from its children. Every event seen while
 * intercepting, and every event delivered to the card itself, goes to a GestureDetector built with
 * CardTapListener, and the interception check always returns false. The extra click listener is
 * stored by setClickListener and read back through the static getClickListener.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CardTapListener;
import unnamed.ClickListenerHolder;

public class ExtraClickCardView extends CardView implements ClickListenerHolder {
    public ExtraClickCardView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new CardTapListener(this, (byte) 0));
    }

    public ExtraClickCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new CardTapListener(this, (byte) 0));
    }

    public ExtraClickCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new CardTapListener(this, (byte) 0));
    }

    private View.OnClickListener touchListener;
    /**
     * Created in each constructor, so it exists before the first touch event arrives.
     */
    private final GestureDetector gestureDetector;

    public static View.OnClickListener getClickListener(ExtraClickCardView view) {
        return view.clickListener;
    }

    public View.OnClickListener clickListener;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Returning false lets the gesture reach the children; the detector only observes it.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Nothing in this class assigns touchListener, so this call only runs if it is set
        // elsewhere.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN &&
                touchListener != null) {
            touchListener.onClick(this);
        }

        return super.onTouchEvent(event);
    }
}
