/*
 * Adapts the active OBMLView to ScrollControl. The offset is measured from the top of the inset
 * area: offset = scrollY + topInset, so scrollY of -topInset is offset 0.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

public final class ObmlScrollController implements ScrollControl {

    @Override
    public final void refresh() {
        OBMLView.requestRender(OBMLView.getActiveView());
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void scrollToOffset(int offset) {
        OBMLView.getActiveView().stopAnimations();
        // Converts the offset back to scrollY and keeps x and zoom. Zeros pass no animation
        // target.
        OBMLView.getActiveView().setScroll(OBMLView.getScrollX(OBMLView.getActiveView()),
                offset - OBMLView.getTopInset(OBMLView.getActiveView()),
                OBMLView.getZoom(OBMLView.getActiveView()), 0, 0, 0, true, false);
        // Reaching the very top shows the toolbar.
        if (offset == 0) {
            ScrollUtils.setToolbarVisible(true);
        }
    }

    @Override
    public final void stopScroll() {
        OBMLView.getActiveView().stopAnimations();
    }

    @Override
    public final int getMaxScrollOffset() {
        return OBMLView.getActiveView().getMaxScrollY() + OBMLView.getTopInset(OBMLView.getActiveView());
    }

    @Override
    public final int getScrollOffset() {
        return OBMLView.getScrollY(OBMLView.getActiveView()) + OBMLView.getTopInset(OBMLView.getActiveView());
    }

    @Override
    public final void onScrollEnd() {
        ScrollUtils.resetToolbar();
    }

    private ObmlScrollController() {
    }

    public ObmlScrollController(byte b) {
        this();
    }

}
