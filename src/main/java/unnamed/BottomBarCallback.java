/*
 * Setters the bar's view takes from the controller: button flags, the secondary button, the
 * overlay and the menu highlight.
 */
package unnamed;

/**
 * What the bottom bar controller sets on the bar's view.
 */
public interface BottomBarCallback {
    /**
     * @param flags bit 0: the active tab has a page to go back to
     */
    void applyFlags(int flags);

    void setSecondaryHidden(boolean hidden);

    void setOverlayVisible(boolean overlayVisible);

    void setMenuActive(boolean active);
}
