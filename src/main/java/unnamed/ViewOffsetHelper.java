/*
 * Keeps a view shifted by stored top and left offsets relative to a captured base position,
 * reapplying them whenever asked.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper
{

    public int viewTop;
    public int topOffset;
    public int leftOffset;
    private int viewLeft;
    private final View view;

    public ViewOffsetHelper(View view)
    {
        this.view = view;
    }

    /**
     * Records the view's current position as the base and then reapplies the stored offsets.
     */
    public final void captureInitialOffsets()
    {
        viewTop = view.getTop();
        viewLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * Returns true only when the offset changed and has been applied.
     */
    public final boolean setTopOffset(int offset)
    {
        if (topOffset != offset)
        {
            topOffset = offset;
            applyOffsets();
            return true;
        } else
        {
            return false;
        }
    }

    public final void applyOffsets()
    {
        // Moves the view by the gap between the wanted and current offset. Example: with viewTop
        // 100, current top 110 and topOffset 30, it moves by 30 - 10 = 20 to top 130.
        ViewUtils.offsetTopAndBottom(view, topOffset - (view.getTop() - viewTop));
        ViewUtils.offsetLeftAndRight(view, leftOffset - (view.getLeft() - viewLeft));
    }
}
