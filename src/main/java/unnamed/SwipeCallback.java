/*
 * SwipeGestureListener asks canSwipe before a drag begins, sends onScroll offsets during it, then
 * calls onSwipeRelease or onSwipeEnd, never both.
 */
package unnamed;

/**
 * Follows a horizontal swipe.
 */
public interface SwipeCallback {
    /** Whether a swipe with this horizontal velocity may start. */
    boolean canSwipe(float velocityX);

    /** The view follows the finger by this many pixels. */
    void onScroll(int distance);

    /** The finger lifted with this velocity in pixels per second. */
    void onSwipeRelease(float velocityX);

    /** The finger lifted without a fling. */
    void onSwipeEnd();

    void onSwipeCancel();
}
