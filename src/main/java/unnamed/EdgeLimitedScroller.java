/*
 * A scroller whose fling ignores slow velocities. While the edge is not released, it keeps the
 * horizontal fling between startPosition and maxPosition minus viewportSize.
 */
package unnamed;

import android.content.Context;

public final class EdgeLimitedScroller extends BaseScroller
{
    boolean edgeReleased;
    int startPosition;
    int maxPosition;
    int viewportSize;
    int edgeOffset;
    final int edgeSlop;
    
    private final int flingThreshold;
    
    public EdgeLimitedScroller(final Context context, final int viewportSize) {
        super(context);
        // edgeSlop is 10 percent of the viewport given to the constructor; a viewport of 1080
        // gives 108.
        this.edgeSlop = viewportSize * 10 / 100;
        // Viewports above 200 use a quarter of their size as the threshold, so 1080 gives 270.
        // Smaller viewports use 50.
        this.flingThreshold = ((viewportSize > 200) ? (viewportSize * 50 / 200) : 50);
    }
    
    @Override
    public final void fling(final int startX, final int startY, final int velocityX, final int velocityY, final int minX, final int maxX, final int minY, final int maxY) {
        this.flingScroller.abortAnimation();
        final int flingVelocityX = ((Math.abs(velocityX) < this.flingThreshold) ? 0 : velocityX);
        final int flingVelocityY = ((Math.abs(velocityY) < this.flingThreshold) ? 0 : velocityY);
        int lowerX = minX;
        int upperX = maxX;
        // Example: startPosition 500, maxPosition 2000 and viewportSize 1080 give a range of 500
        // to 920, clipped to minX and maxX. With startX 450 and slop 108 both tests pass (500 <=
        // 558 and 342 <= 920), so the fling is held to that range.
        if (!this.edgeReleased && this.startPosition < this.maxPosition) {
            final int limitedMin = Math.max(minX, Math.min(this.startPosition, this.maxPosition - this.viewportSize));
            final int limitedMax = Math.min(maxX, Math.max(this.startPosition, this.maxPosition - this.viewportSize));
            // The limited range only applies when the start lies within the edge zone around it
            if (limitedMin <= this.edgeSlop + startX && startX - this.edgeSlop <= limitedMax) {
                lowerX = limitedMin;
                upperX = limitedMax;
            }
        }
        super.fling(startX, startY, flingVelocityX, flingVelocityY, lowerX, upperX, minY, maxY);
    }
}
