/*
 * Reads the comment_counts switch from the feature-flag preferences on every call, so a change
 * shows at once.
 */
package unnamed;

/**
 * Whether comment counts are fetched; off unless the setting turns it on.
 */
public final class FeatureFlags3 {
    private FeatureFlags3() {
    }

    public static boolean isEnabled() {
        return ServiceLocator.getSharedPreferences(PrefFiles.FEATURE_FLAGS).getBoolean("comment_counts", false);
    }
}
