/*
 * An event type with no fields, carrying no data.
 */
package unnamed;

public class SyncEndEvent {
}
