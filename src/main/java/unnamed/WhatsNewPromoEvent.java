/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package unnamed;

public class WhatsNewPromoEvent {
}
