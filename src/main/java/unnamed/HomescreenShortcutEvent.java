/*
 * Declares a type with no members, so only the type itself carries meaning.
 */
package unnamed;

public class HomescreenShortcutEvent {
}
