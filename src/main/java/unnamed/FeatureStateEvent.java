/*
 * Carries one boolean, fixed at construction and read through the public value field.
 */
package unnamed;

public class FeatureStateEvent {
    public final boolean value;

    public FeatureStateEvent(boolean value) {
        this.value = value;
    }
}
