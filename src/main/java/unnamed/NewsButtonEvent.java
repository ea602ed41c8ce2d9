/*
 * A marker event with no data; only its type matters to receivers.
 */
package unnamed;

public class NewsButtonEvent {
}
