/*
 * Base gesture listener whose overrides all report unhandled, except onDown. Downs and scrolls go
 * through the overridable handleDown and handleScroll, so subclasses change only those.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture callbacks with nothing handled by default; subclasses take downs through handleDown and
 * scrolls through handleScroll.
 */
public abstract class GestureListener implements GestureDetector.OnGestureListener {
    @Override
    public boolean onDown(MotionEvent event) {
        // onDown defaults to true. A caller that returns the detector's result from its touch
        // handler keeps getting the gesture's later events only when the down was claimed, so this
        // is what lets scrolls reach handleScroll.
        return handleDown(event);
    }

    public boolean handleDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return handleScroll(e1, e2, distanceX, distanceY);
    }

    public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    /** Taken by subclasses that also listen for double taps. */
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
