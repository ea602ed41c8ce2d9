/*
 * A single package-wide static switch that starts false until set.
 */
package unnamed;

public final class FeatureFlags2 {
    static boolean enabled;
}
