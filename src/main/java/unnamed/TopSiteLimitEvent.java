/*
 * Has no fields; only its type carries meaning.
 */
package unnamed;

public class TopSiteLimitEvent {
}
