/*
 * An empty marker class with no data beyond its type.
 */
package unnamed;

public class RequestSentEvent {
}
