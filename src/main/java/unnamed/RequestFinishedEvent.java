/*
 * An empty marker class; the event's type is all it carries.
 */
package unnamed;

public class RequestFinishedEvent {
}
