// Stand-in for the online GB ads loader: the GB ads SDK is not rebuilt, so no ad is ever filled.
package unnamed;

/**
 * Loads ads of the online GB ads SDK for its config. Without the SDK every load ends with no fill.
 */
final class GbOnlineLoader implements AdLoader2 {
    private final GbOnlineConfig config;

    private GbOnlineLoader(GbOnlineConfig config) {
        this.config = config;
    }

    GbOnlineLoader(GbOnlineConfig config, byte ignored) {
        this(config);
    }

    @Override
    public void load(AdLoadCallback callback) {
        callback.onAdError(true, "No fill", false);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
