/*
 * Exactly two constants, with no fields or behaviour.
 */
package unnamed;

/**
 * Whether a feature the user can switch is on; stored by name.
 */
public enum FeatureState {
    ENABLED,
    DISABLED
}
