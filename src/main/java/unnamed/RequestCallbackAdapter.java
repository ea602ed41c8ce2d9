/*
 * Connects a request-based provider to AdCache's requester. Each request goes through the cache's
 * current loaderFactory, and ResponseCallbackAdapter wraps the answer so that the group provider
 * comes from the same cache.
 */
package unnamed;

final class RequestCallbackAdapter implements ProviderGroupFetcher {
    final AdCache cache;
    private final AdRequest request;
    private final String sourceId;
    private final String placementId;

    RequestCallbackAdapter(AdCache cache, AdRequest request, String sourceId,
            String placementId) {
        this.cache = cache;
        this.request = request;
        this.sourceId = sourceId;
        this.placementId = placementId;
    }

    @Override
    public final void request(Consumer<ProviderGroupResult> callback) {
        // loaderFactory is read at call time, so a requester assigned to the cache later is used
        // here too.
        this.cache.loaderFactory.requestAds(
                this.request, this.placementId, this.sourceId,
                new ResponseCallbackAdapter(this, callback));
    }
}
