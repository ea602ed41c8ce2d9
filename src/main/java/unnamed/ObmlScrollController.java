package unnamed;

import com.opera.android.browser.obml.OBMLView;

/**
 * Drives the active OBML view from shared scroll code; offsets count from the top including the
 * toolbar offset.
 */
public final class ObmlScrollController implements ScrollControl {

    @Override
    public final void refresh() {
        OBMLView.handleUpdateDocPresentation(OBMLView.getActiveView());
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void scrollToOffset(int offset) {
        OBMLView.getActiveView().stopAnimation();
        OBMLView.getActiveView().scrollTo(OBMLView.scrollXOf(OBMLView.getActiveView()),
                offset - OBMLView.topOffsetOf(OBMLView.getActiveView()),
                OBMLView.zoomOf(OBMLView.getActiveView()), 0, 0, 0, true, false);
        // Reaching offset 0 brings the toolbar back into view.
        if (offset == 0) {
            ScrollUtils.setToolbarVisible(true);
        }
    }

    @Override
    public final void stopScroll() {
        OBMLView.getActiveView().stopAnimation();
    }

    @Override
    public final int getMaxScrollOffset() {
        return OBMLView.getActiveView().getMaxScrollY() + OBMLView.topOffsetOf(OBMLView.getActiveView());
    }

    @Override
    public final int getScrollOffset() {
        return OBMLView.scrollYOf(OBMLView.getActiveView()) + OBMLView.topOffsetOf(OBMLView.getActiveView());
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
