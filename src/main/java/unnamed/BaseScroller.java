/*
 * Wraps an Android Scroller: fling records the final position on each axis and which side of the
 * start it lies on, and currentPosition clamps the live position to that target so it never
 * overshoots.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scrolls or flings toward a target and reports positions that never pass it.
 */
public class BaseScroller
{
    protected final Scroller flingScroller;
    /**
     * Indexed by axis, 0 for x and 1 for y, as directions is.
     */
    final int[] target = new int[2];
    final int[] current = new int[2];
    /**
     * Per axis, true when the target lies at or after the start.
     */
    final boolean[] directions = new boolean[2];

    public BaseScroller(final Context context) {
        this.flingScroller = new Scroller(context);
    }

    public void fling(final int startX, final int startY, final int velocityX, final int velocityY, final int minX, final int maxX, final int minY, final int maxY) {
        this.flingScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        this.target[0] = this.flingScroller.getFinalX();
        this.target[1] = this.flingScroller.getFinalY();
        this.directions[0] = this.target[0] >= startX;
        this.directions[1] = this.target[1] >= startY;
    }

    /**
     * Stops where the scroll is now.
     */
    public final void stop() {
        // Forcing the finish freezes the current position; target and directions stay as the last
        // fling set them.
        this.flingScroller.forceFinished(true);
    }

    /**
     * The current position on one axis, held at the target once the scroll reaches it.
     */
    final int currentPosition(final boolean horizontal) {
        final int axis = horizontal ? 0 : 1;
        final int position = horizontal ? this.flingScroller.getCurrX() : this.flingScroller.getCurrY();
        // From 0 toward 300, a reading of 310 returns 300; toward -200, a reading of -210 returns
        // -200.
        return this.directions[axis] ? Math.min(position, this.target[axis]) : Math.max(position, this.target[axis]);
    }
}
