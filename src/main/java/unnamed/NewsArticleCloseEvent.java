/*
 * A marker event with no data; its type alone carries the message.
 */
package unnamed;

public class NewsArticleCloseEvent {
}
