package unnamed;

/**
 * The provider of an ad request: it fetches the request's provider group through the adapter.
 */
final class RequestAdProvider implements AdProvider {
    final AdRequest request;
    final RequestResolver resolver;
    final RequestCallbackAdapter adapter;
    final AdRequestOptions options;

    RequestAdProvider(AdRequest request, RequestResolver resolver, RequestCallbackAdapter adapter,
                      AdRequestOptions options) {
        this.request = request;
        this.resolver = resolver;
        this.adapter = adapter;
        this.options = options;
    }

    @Override
    public UpdateHostActivity getAdData() {
        return null;
    }

    @Override
    public boolean isUsable() {
        return true;
    }
}
