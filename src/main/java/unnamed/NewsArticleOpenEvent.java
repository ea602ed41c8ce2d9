/*
 * A marker event with no fields; posting it is the whole signal.
 */
package unnamed;

public class NewsArticleOpenEvent {
}
