/*
 * A marker event with no data; its type alone is the signal.
 */
package unnamed;

public class NewsLikeEvent {
}
