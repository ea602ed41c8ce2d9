/*
 * Serves ad requests for a placement from ConfigLoader's cached provider config when one exists.
 * If a cached config is found it is handed to the callback at once and then refreshed in the
 * background. Otherwise the callback waits for the loader's request to finish.
 */
package unnamed;

final class AdRequestHandler implements AdRequester {
    private final ConfigLoader loader;

    AdRequestHandler(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void requestAds(AdRequest request, String appId, String param, Consumer callback) {
        final ConfigLoader loader = this.loader;
        // The cache key combines the request's placement info with the app id and the extra
        // parameter, so a change in any of the three misses the cache.
        final ProviderConfig cached = loader.getConfig(new ConfigCacheKey(request.placementInfo(), appId, param));
        if (cached != null) {
            callback.accept(cached);
            // The refresh passes a null callback, so the caller is answered once, with the cached
            // value, and the fresh result only updates the loader.
            loader.requestConfig(request.placementInfo(), appId, param, null);
        } else {
            loader.requestConfig(request.placementInfo(), appId, param, callback);
        }
    }
}
