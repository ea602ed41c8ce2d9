/*
 * A marker event with no data; receivers use only its type.
 */
package unnamed;

public class NewsRequestEvent {
}
