/*
 * Declares a type with no members; only the type itself carries meaning.
 */
package unnamed;

public class InstantSearchEvent {
}
