/*
 * An ad source for one request whose only state is the provider group delivered by the callback
 * adapter. Passing a slot asks the adapter for a group and stores whatever result arrives; until
 * one does, isPaused() is true. Ad data and the request view model are always null, and a
 * selection listener is always told null at once.
 */
package unnamed;

/**
 * The provider of an ad request: it fetches the request's provider group through the adapter each
 * time it is told its slot, and is paused until a group has arrived.
 */
final class RequestAdProvider implements AdProvider, AdSource {
    final AdRequest request;
    final RequestResolver resolver;
    final RequestCallbackAdapter adapter;
    final AdRequestOptions options;
    ProviderGroupResult group;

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

    @Override
    public final AdViewModel getRequest() {
        return null;
    }

    /**
     * Nothing is selected until a group has arrived.
     */
    @Override
    public final void setSelectionListener(AdSelectionListener selectionListener) {
        selectionListener.onAdSelected(null);
    }

    @Override
    public final void setSelectionListener(AdSlotResult slot) {
        // Each call starts a new request; a later result overwrites an earlier group, and a null
        // result pauses the provider again.
        this.adapter.request(result -> this.group = result);
    }

    @Override
    public final boolean canReplace(AdListItem oldAd, AdListItem newAd) {
        // Only a replaceable item that has no ad, or a stale one, is replaced; a replaceable item
        // with a fresh ad is kept. newAd is not consulted.
        return oldAd.isReplaceable() && (oldAd.ad == null || oldAd.isStale());
    }

    @Override
    public final boolean isPaused() {
        return this.group == null;
    }
}
