/*
 * Event with no fields; posting it is the whole message.
 */
package unnamed;

public class HelpEvent {
}
