/*
 * Relays toolbar movement to one OBMLView. A toolbar reset or offset sets its top offset, and a
 * moved top bar becomes the new top inset.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

public final class ObmlScrollListener extends ScrollListener {

    private final OBMLView view;
    /** The tab that shows the page. */
    public TabControllerListener delegate;

    public ObmlScrollListener(OBMLView obmlView) {
        this.view = obmlView;
    }

    @Override
    public final void onToolbarReset(boolean animated, int duration) {
        this.view.setTopOffset(0);
    }

    @Override
    public final void onToolbarOffset(int duration) {
        this.view.setTopOffset(duration);
    }

    @Override
    public final void onTopBarMoved(int topBarTop) {
        int scroll = topBarTop;
        OBMLView theView = this.view;

        // topOffset here is the change in inset. A view scrolled into the inset area is shifted by
        // that change and kept no higher than -topInset. Example: inset 100 to 60 with scrollY -80
        // gives a change of -40 and top = max(-40, -60) = -40.
        int topOffset = scroll - theView.topInset;
        theView.topInset = scroll;

        if (theView.scrollY < 0) {
            int top = Math.max(theView.scrollY - topOffset, -theView.topInset);
            theView.setScroll(theView.scrollX, top,
                    theView.zoom, theView.targetX, theView.targetY, theView.targetZoom, false, false);
        }

        // Lets an ongoing gesture re-clamp against the new inset.
        if (this.view.getGestureHandler() != null) {
            this.view.getGestureHandler().updateScroll();
        }

        this.view.setTopOffset(ScrollUtils.isToolbarFloating() ? topBarTop : 0);
    }
}
