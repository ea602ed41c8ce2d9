/*
 * Turns an anchor view into its on-screen rectangle for a hint popup. Each call asks the anchor
 * provider for the view, and one Rect and one location array are reused across calls.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

final class AnchorBoundsProvider
    implements AnchorRectProvider
{

    final HintPopup hint;
    private final Rect bounds;
    private final int location[];
    private final AnchorProvider anchor;

    AnchorBoundsProvider(HintPopup hintpopup, AnchorProvider anchorprovider)
    {
        hint = hintpopup;
        bounds = new Rect();
        location = new int[2];
        anchor = anchorprovider;
    }

    @Override
    public final Rect getRect()
    {
        View view = anchor.getAnchorView();
        // While the view is animating, the last bounds are kept unless they are still empty. A
        // null view returns the previous bounds, which may be empty. Example: a view at (100, 40)
        // sized 200 by 50 gives left 100, top 40, right 300 and bottom 90.
        if (view != null && (!LayoutUtils.isAnimating(view) || bounds.isEmpty()))
        {
            view.getLocationOnScreen(location);
            bounds.left = location[0];
            bounds.top = location[1];
            bounds.right = location[0] + view.getWidth();
            Rect rect = bounds;
            int i = location[1];
            rect.bottom = view.getHeight() + i;
        }
        return bounds;
    }
}
