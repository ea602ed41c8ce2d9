/*
 * Carries no data; its type alone is the message.
 */
package unnamed;

public class QuitEvent {
}
