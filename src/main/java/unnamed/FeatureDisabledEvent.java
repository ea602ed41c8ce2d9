/*
 * Has no fields, so receivers learn only from the event's type.
 */
package unnamed;

public class FeatureDisabledEvent {
}
