/*
 * Carries only the new private state, true when entering private mode.
 */
package unnamed;

/**
 * Posted when the browser enters or leaves private mode.
 */
public class PrivateModeEvent {
    public final boolean isPrivate;

    public PrivateModeEvent(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
