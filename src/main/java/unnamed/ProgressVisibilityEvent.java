/*
 * Event that carries whether the progress bar has just become visible or hidden.
 */
package unnamed;

/**
 * Posted when the page loading progress bar appears or disappears.
 */
public class ProgressVisibilityEvent {
    public final boolean visible;

    public ProgressVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
