/*
 * A marker event without fields; its type is the whole message.
 */
package unnamed;

public class NewsResetEvent {
}
