package com.opera.android.downloads.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.DragGestureListener;

public class MediaDownloadsFragment$GestureContainer extends FrameLayout {
    private GestureDetector detector;
    private DragGestureListener listener;

    public MediaDownloadsFragment$GestureContainer(Context context) {
        super(context);
    }

    public MediaDownloadsFragment$GestureContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaDownloadsFragment$GestureContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing null turns off gesture handling. Both the detector and the listener are cleared
     * together.
     */
    public final void setGestureListener(DragGestureListener listener) {
        this.listener = listener;
        detector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motion) {
        if (detector != null) {
            detector.onTouchEvent(motion);
            return listener != null ? listener.isDragging() : false;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motion) {
        boolean handled;
        // The up event is forwarded to onUp only when the detector did not consume it, so a
        // released drag can still end. Without an active drag the frame handles touches as usual.
        if (this.detector != null && this.listener.isDragging()) {
            boolean result = this.detector.onTouchEvent(motion);
            if (result) {
                handled = true;
            } else {
                if (motion.getActionMasked() == 1) {
                    handled = this.listener.onUp();
                } else {
                    handled = false;
                }
            }
        } else {
            handled = super.onTouchEvent(motion);
        }
        return handled;
    }
}
