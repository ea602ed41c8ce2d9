/*
 * A single yes-or-no query, with no arguments, for one feature.
 */
package unnamed;

/**
 * Tells whether a feature is on.
 */
public interface FeatureCheck {
    boolean isEnabled();
}
