/*
 * A one-method callback; it carries no reason for the dismissal.
 */
package unnamed;

/**
 * Told when a popup is dismissed.
 */
public interface PopupDismissListener {
    void onDismissed();
}
