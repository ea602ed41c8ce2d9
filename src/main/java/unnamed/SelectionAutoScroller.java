/*
 * Scrolls the selection view once per frame while a touch lies outside bounds. Each run moves the
 * selection handle to the touch point and scrolls toward the touch by a step that grows with
 * elapsed time. It then posts itself again until stop removes it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.AnimationUtils;

import com.opera.android.R;
import com.opera.android.browser.obml.ObmlTextSelectionView;

public final class SelectionAutoScroller implements Runnable
{
    public boolean running;
    /**
     * bounds, touchX, touchY, isDragging, startTime and lastFrameTime are read in run, so they
     * must be set before the first post; bounds must not be null.
     */
    public Rect bounds;
    public final ObmlTextSelectionView selectionView;
    public boolean isDragging;
    public int touchX;
    public int touchY;
    public long startTime;
    public long lastFrameTime;
    
    private final int scrollSpeed;
    
    public SelectionAutoScroller(final ObmlTextSelectionView selectionView) {
        super();
        this.selectionView = selectionView;
        this.running = false;
        this.scrollSpeed = this.selectionView.getResources().getDimensionPixelSize(R.dimen.selection_scroll_speed);
    }
    
    public final void stop() {
        if (this.running) {
            this.selectionView.removeCallbacks(this);
            this.running = false;
        }
    }
    
    @Override
    public final void run() {
        final long now = AnimationUtils.currentAnimationTimeMillis();
        // Milliseconds since the previous frame; on the first frame this counts from whatever
        // lastFrameTime already holds.
        final int frameTime = (int)(now - this.lastFrameTime);
        this.lastFrameTime = now;
        final int scrollTime = (int)(now - this.startTime);
        // The longer the touch stays outside the bounds, the faster the view scrolls
        final int step = this.scrollSpeed * frameTime * ((scrollTime < 1000) ? 1 : ((scrollTime < 2000) ? 2 : ((scrollTime < 4000) ? 4 : 8))) / 1000;
        // Example: scrollSpeed 600, a 16 ms frame and 1500 ms of scrolling give a multiplier of 2
        // and a step of 600*16*2/1000 = 19. A touch left of bounds scrolls by -19, and one inside
        // horizontally scrolls by 0.
        final int dx = (this.touchX < this.bounds.left) ? (-step) : ((this.touchX >= this.bounds.right) ? step : 0);
        final int dy = (this.touchY < this.bounds.top) ? (-step) : ((this.touchY >= this.bounds.bottom) ? step : 0);
        ObmlTextSelectionView.moveHandle(this.selectionView, this.isDragging, this.touchX, this.touchY);
        ObmlTextSelectionView.getScroller(this.selectionView).scrollBy(dx, dy);
        this.selectionView.post(this);
    }
}
