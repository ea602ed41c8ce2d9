/*
 * A marker event with no fields; only its type is delivered.
 */
package unnamed;

public class NewsMenuEvent {
}
