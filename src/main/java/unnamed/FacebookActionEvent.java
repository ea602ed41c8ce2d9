/*
 * Carries one FacebookAction in a final field, set once by the constructor.
 */
package unnamed;

/**
 * Posted when a Facebook notification bar button is used.
 */
public class FacebookActionEvent {
    public final FacebookAction action;

    public FacebookActionEvent(FacebookAction action) {
        this.action = action;
    }
}
