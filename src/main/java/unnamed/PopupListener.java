/*
 * Two callbacks: one for each checkbox state change, one for closing unchosen.
 */
package unnamed;

/**
 * Hears the state of the Facebook popup's secondary checkbox.
 */
public interface PopupListener {
    void onSecondaryChecked(boolean checked);

    /** The popup closed without a choice. */
    void reset();
}
