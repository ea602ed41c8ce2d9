/*
 * An empty marker class; receivers act on its type alone, with nothing to read.
 */
package unnamed;

public class FeatureEnabledEvent {
}
