/*
 * Turns horizontal swipes on a SwipeSeekView into player seeks. onSwipeStart rejects touches
 * outside the seek area and sets the time per pixel. onSwipeMove waits for a mostly horizontal
 * move past the touch slop. It then records the start position, turns on scrubbing, takes the
 * touches from the swipe layout and seeks on every move. onSwipeEnd and onSwipeCancel reset the
 * view and the dragging state.
 */
package unnamed;

import android.view.ViewConfiguration;

import com.opera.android.custom_views.SwipeFrameLayout;
import com.opera.android.mediaplayer.exo.SwipeSeekView;

// swipe-to-seek handling for a SwipeSeekView
public final class SwipeSeekListener implements SwipeFrameLayout.SwipeListener {
    final SwipeSeekView view;
    /**
     * Platform touch slop in pixels; moves within it do not yet count as a gesture.
     */
    private final float touchSlop;
    private boolean dragging;
    /**
     * Seek range divided by the larger side of the swipe layout, set at swipe start.
     */
    private float timePerPixel;
    /**
     * Player position when dragging began; every seek is measured from it.
     */
    private long dragStartPosition;

    private SwipeSeekListener(SwipeSeekView view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    SwipeSeekListener(SwipeSeekView swipeSeekView, byte b) {
        this(swipeSeekView);
    }

    private void finishSeek(boolean scrubbing) {
        SwipeSeekView.onSeekFinished(this.view);
        // Clearing dragging lets the next swipe start over.
        this.dragging = false;
        SwipeSeekView.getPlayer(this.view).setScrubbing(scrubbing);
    }

    @Override
    public final void onSwipeCancel() {
        // Finishes even if no drag began, setting scrubbing back to false.
        finishSeek(false);
    }

    @Override
    public final void onSwipeStart(float down_x, float down_y) {
        this.dragging = false;
        // min holds the larger of width and height; a zero size cancels the swipe, which also
        // avoids dividing by zero.
        int min = Math.max(SwipeSeekView.getSwipeLayout(this.view).getWidth(), SwipeSeekView.getSwipeLayout(this.view).getHeight());
        if (!SwipeSeekView.isInSeekArea(this.view, down_x, down_y) || min <= 0) {
            SwipeSeekView.getSwipeLayout(this.view).cancelSwipe();
            return;
        }
        // Example: a seek range of 60000 over a 1200 px side gives 50 per pixel, so a 100 px swipe
        // moves the position by 5000.
        this.timePerPixel = (float) SwipeSeekView.getSeekRange() / min;
    }

    @Override
    public final void onSwipeEnd() {
        // A swipe that never passed the slop changed nothing, so there is nothing to finish.
        if (this.dragging) {
            finishSeek(false);
        }
    }

    @Override
    public final void onSwipeMove(float x, float y) {
        if (!this.dragging) {
            // a mostly vertical move gives the gesture back, a horizontal one past the slop starts seeking
            float abs_x = Math.abs(x);
            float abs_y = Math.abs(y);
            // Trace with a slop of 16: x 30, y 10 starts dragging; x 5, y 30 cancels; x 10, y 12
            // waits for more movement.
            if (abs_y <= abs_x || abs_y <= this.touchSlop) {
                if (abs_x <= this.touchSlop) {
                    return;
                }
                this.dragStartPosition = SwipeSeekView.getPlayer(this.view).getPosition();
                this.dragging = true;
                SwipeSeekView.getPlayer(this.view).setScrubbing(true);
                SwipeFrameLayout swipeFrameLayout = SwipeSeekView.getSwipeLayout(this.view);
                // Swiping is turned off and touches are consumed, so the layout stops acting on
                // this drag as its own swipe.
                swipeFrameLayout.swipeEnabled = false;
                swipeFrameLayout.consumeTouches = true;
            } else {
                SwipeSeekView.getSwipeLayout(this.view).cancelSwipe();
                return;
            }
        }
        // Each seek is dragStartPosition plus x scaled by timePerPixel, not an increment on the
        // last seek; the result is clamped against the duration.
        long position = MathUtils.clamp(this.dragStartPosition + ((long) (this.timePerPixel * x)), SwipeSeekView.getPlayer(this.view).getDuration());
        // The view gets both the new position and its offset from the drag start.
        SwipeSeekView.showSeekPosition(this.view, position, position - this.dragStartPosition);
        SwipeSeekView.getPlayer(this.view).seekTo(position);
    }
}
