/*
 * A single callback without arguments for when the popup appears.
 */
package unnamed;

/**
 * Told when a popup menu is shown.
 */
public interface MenuShowListener {
    void onShow();
}
