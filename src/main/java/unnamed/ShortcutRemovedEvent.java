/*
 * Event with no data; its type alone is the message.
 */
package unnamed;

public class ShortcutRemovedEvent {
}
