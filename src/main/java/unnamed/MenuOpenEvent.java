/*
 * An event with no fields; subscribers learn everything from its type.
 */
package unnamed;

public class MenuOpenEvent {
}
