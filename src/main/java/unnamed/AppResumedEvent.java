/*
 * Empty marker event; its arrival drives AppStateTracker.onResumed.
 */
package unnamed;

public class AppResumedEvent {
}
