package unnamed;

import android.support.design.widget.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Page change listener that keeps a TabLayout in sync with the pager,
 * with access to the scroll state
 */
public final class TabLayoutPageListener implements PageChangeListener {

    /**
     * Values passed to onPageScrollStateChanged; they are compared against currentState and
     * previousState below.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Held weakly so the listener does not keep the layout alive; every callback returns without
     * effect once it is collected.
     */
    private final WeakReference<TabLayout> layoutRef;

    /**
     * Scroll state of the ViewPager
     */
    public int currentState;

    /**
     * The state held just before currentState, needed to tell a settle after dragging from a
     * settle after idle.
     */
    public int previousState;

    public TabLayoutPageListener(TabLayout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }

    /**
     * Shifts the old state into previousState before storing the new one; reversing these two
     * assignments would lose the earlier state.
     */
    @Override
    public final void onPageScrollStateChanged(final int state) {
        this.previousState = this.currentState;
        this.currentState = state;
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
                                     final int positionOffsetPixels) {
        // Text and indicator follow the scroll, except during a settle that started from idle,
        // which onPageSelected handles instead.
        final TabLayout layout = layoutRef.get();
        if (layout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText =
                    currentState != SCROLL_STATE_SETTLING ||
                            previousState == SCROLL_STATE_DRAGGING;
            // Update the indicator if we're not settling after being idle. That case is
            // handled by onPageSelected() instead.
            final boolean updateIndicator =
                    currentState != SCROLL_STATE_SETTLING ||
                            previousState != SCROLL_STATE_IDLE;
            layout.a(position, positionOffset, updateText, updateIndicator);
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        final TabLayout layout = layoutRef.get();
        // Skips the selection if the tab is already selected or the position is past the last tab.
        if (layout != null && layout.a() != position
                && position < layout.a.size()) {
            // Select the tab, only updating the indicator if we're not being dragged/settled
            // (since onPageScrolled will handle that).
            final boolean updateIndicator = currentState == SCROLL_STATE_IDLE
                    || (currentState == SCROLL_STATE_SETTLING
                    && previousState == SCROLL_STATE_IDLE);
            // The indicator is moved here only when no drag is taking place, so it is not moved
            // twice.
            layout.a(layout.a(position), updateIndicator);
        }
    }
}
