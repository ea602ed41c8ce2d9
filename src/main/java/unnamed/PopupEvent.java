/*
 * An immutable record of one popup closing; all six values are set in the constructor.
 */
package unnamed;

/**
 * Dispatched once when the Facebook popup closes, with the choices made in it.
 */
public class PopupEvent {
    public final boolean shortcutChecked;
    public final boolean shortcutCreated;
    public final DismissReason reason;
    /**
     * The secondary flags describe an optional second checkbox: whether it was shown, checked, and
     * its choice applied.
     */
    public final boolean secondaryShown;
    public final boolean secondaryChecked;
    public final boolean secondaryApplied;

    public PopupEvent(boolean shortcutChecked, boolean shortcutCreated, DismissReason reason, boolean secondaryShown,
            boolean secondaryChecked, boolean secondaryApplied) {
        this.shortcutChecked = shortcutChecked;
        this.shortcutCreated = shortcutCreated;
        this.reason = reason;
        this.secondaryShown = secondaryShown;
        this.secondaryChecked = secondaryChecked;
        this.secondaryApplied = secondaryApplied;
    }
}
