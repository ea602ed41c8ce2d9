/*
 * Carries an error's text and its details to event subscribers.
 */
package unnamed;

public class ErrorEvent {
    public final String error;
    public final String details;

    public ErrorEvent(String error, String details) {
        this.error = error;
        this.details = details;
    }
}
