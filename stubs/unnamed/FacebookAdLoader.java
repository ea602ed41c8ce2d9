// Stand-in for the Facebook ads loader: the Facebook ads SDK is not rebuilt, so no ad is ever filled.
package unnamed;

/**
 * Loads Facebook ads under a provider config. Without the SDK every load ends with no fill.
 */
final class FacebookAdLoader implements AdLoader2 {
    private final ProviderConfig config;

    FacebookAdLoader(ProviderConfig config) {
        this.config = config;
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
