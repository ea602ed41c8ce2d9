/*
 * An event with no fields, so posting it is the whole message.
 */
package unnamed;

public class FacebookIconLaunchEvent {
}
