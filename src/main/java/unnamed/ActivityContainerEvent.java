/*
 * An empty event class that carries no data; its type alone is the message.
 */
package unnamed;

public class ActivityContainerEvent {
}
