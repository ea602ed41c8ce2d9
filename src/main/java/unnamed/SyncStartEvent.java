/*
 * An event type with no fields; it carries nothing beyond its class.
 */
package unnamed;

public class SyncStartEvent {
}
