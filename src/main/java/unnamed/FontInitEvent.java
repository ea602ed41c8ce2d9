/*
 * An event with no fields; its type alone is the signal.
 */
package unnamed;

public class FontInitEvent {
}
