/*
 * The dragging flag tracks one drag at a time. onDown clears it and records the start. The first
 * mostly horizontal scroll that the callback accepts sets it, and a fling or lift clears it. Each
 * drag therefore ends with at most one release or end call.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Turns horizontal drags into the calls of a swipe callback.
 */
public final class SwipeGestureListener extends DragGestureListener {
    private final SwipeCallback callback;
    private boolean dragging;
    private float startX;

    public SwipeGestureListener(SwipeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        dragging = false;
        startX = e.getRawX();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!dragging) {
            // GestureDetector reports distanceX as previous minus current position, so -distanceX
            // is this step's movement in the finger's direction; this check runs only until a drag
            // starts.
            if (Math.abs(distanceX) <= Math.abs(distanceY) || !callback.canSwipe(-distanceX)) {
                return false;
            }
            dragging = true;
        }
        // The offset is measured from the press, in raw screen pixels, and the cast truncates:
        // down at 100 and now at 160.7 gives 60.
        callback.onScroll((int) (e2.getRawX() - startX));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!dragging) {
            return false;
        }
        dragging = false;
        callback.onSwipeRelease(velocityX);
        return true;
    }

    @Override
    public boolean onUp() {
        if (!dragging) {
            return false;
        }
        dragging = false;
        callback.onSwipeEnd();
        return true;
    }
}
