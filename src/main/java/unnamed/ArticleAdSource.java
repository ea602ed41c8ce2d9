/*
 * Serves as both AdSource and AdProvider for an article and has no ad data or view model of its
 * own. The provider group is fetched lazily through the callback adapter, and isPaused stays true
 * until that result is stored.
 */
package unnamed;

/**
 * The ad source of an article page: it fetches the provider group of its request once a selection
 * listener is set, and is paused until that group has arrived.
 */
final class ArticleAdSource implements AdSource, AdProvider {
    final AdRequest request;
    final RequestResolver resolver;
    final RequestCallbackAdapter callback;
    final AdDispatchQueue dispatchQueue;
    ProviderGroupResult group;
    /**
     * Guards the fetch so that repeated listener calls start only one request.
     */
    private boolean requested;

    ArticleAdSource(AdRequest request, RequestResolver resolver, RequestCallbackAdapter callback,
                    AdDispatchQueue dispatchQueue) {
        this.request = request;
        this.resolver = resolver;
        this.callback = callback;
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public final UpdateHostActivity getAdData() {
        return null;
    }

    @Override
    public final boolean isUsable() {
        return true;
    }

    @Override
    public final AdViewModel getRequest() {
        return null;
    }

    /**
     * Nothing is selected until the group has arrived; the first call starts fetching it.
     */
    @Override
    public final void setSelectionListener(AdSelectionListener selectionListener) {
        if (!this.requested) {
            this.requested = true;
            this.callback.request(result -> this.group = result);
        }
        // The listener always hears null, even on calls made after the group has arrived.
        selectionListener.onAdSelected(null);
    }

    @Override
    public final boolean canReplace(AdListItem oldAd, AdListItem newAd) {
        // Replacement needs a replaceable old item that is either empty or stale, so a fresh ad is
        // kept.
        return oldAd.isReplaceable() && (oldAd.ad == null || oldAd.isStale());
    }

    @Override
    public final boolean isPaused() {
        return this.group == null;
    }
}
