package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that tells its listener of the swipes made over it: where each starts, how far it has
 * gone from there, and how it ends. While a listener has taken a swipe over, the frame keeps the
 * touches from its children.
 */
public class SwipeFrameLayout extends FrameLayout {
    /** Told of the swipes over the frame. */
    public interface SwipeListener {
        void onSwipeStart(float x, float y);

        /** The finger is x and y pixels away from where the swipe started. */
        void onSwipeMove(float x, float y);

        void onSwipeEnd();

        void onSwipeCancel();
    }

    /** Whether the frame handles swipes itself. */
    public boolean swipeEnabled = true;
    /** Whether the frame keeps the touches from its children. */
    public boolean consumeTouches;
    public SwipeListener listener;
    private boolean swiping;
    private float downX;
    private float downY;

    public SwipeFrameLayout(Context context) {
        super(context);
    }

    public SwipeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives up the swipe under way: the listener hears no more of it, the frame handles swipes
     * again and lets touches through.
     */
    public void cancelSwipe() {
        if (this.swiping && this.listener != null) {
            this.swiping = false;
            this.listener.onSwipeCancel();
        }
        this.swiping = false;
        this.swipeEnabled = true;
        this.consumeTouches = false;
    }

    private void track(MotionEvent ev) {
        if (this.listener == null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                this.swiping = true;
                this.listener.onSwipeStart(this.downX, this.downY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.swiping) {
                    this.listener.onSwipeMove(ev.getX() - this.downX, ev.getY() - this.downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.swiping) {
                    this.swiping = false;
                    this.listener.onSwipeEnd();
                }
                this.consumeTouches = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelSwipe();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return this.consumeTouches || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.consumeTouches) {
            track(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
