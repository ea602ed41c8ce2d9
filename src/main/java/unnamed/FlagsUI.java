/*
 * Declares a flag, off by default, that makes the feature flags UI reachable from Settings.
 */
package unnamed;

public final class FlagsUI extends FeatureFlag {
    private FlagsUI() {
        super("FlagsUI",
                "Make flags UI accessible",
                "Makes feature flags UI accessible from Settings.",
                false);
    }
}
