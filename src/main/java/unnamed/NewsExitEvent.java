/*
 * A marker event without fields; receivers act on its type.
 */
package unnamed;

public class NewsExitEvent {
}
