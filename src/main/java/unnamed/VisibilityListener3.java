/*
 * Receives visibility changes from PopupContainer; UiManager reruns its queue when a popup is
 * hidden.
 */
package unnamed;

interface VisibilityListener3 {
    void onVisibilityChanged(boolean visible);
}
