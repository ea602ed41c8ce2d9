/*
 * Turns a provider group config into a result for the waiting callback, fetching or building the
 * group's provider through the cache. A null group is passed on as a null result.
 */
package unnamed;

final class ResponseCallbackAdapter implements Consumer {
    private final RequestCallbackAdapter adapter;
    private final Consumer callback;

    ResponseCallbackAdapter(RequestCallbackAdapter callbackAdapter,
            Consumer callback) {
        this.adapter = callbackAdapter;
        this.callback = callback;
    }

    @Override
    public final void accept(Object group) {
        RequestCallbackAdapter adapter = this.adapter;
        Consumer callback = this.callback;
        // With raw Consumer types, this cast is the only type check; anything other than a
        // ProviderGroupConfig or null throws ClassCastException.
        ProviderGroupConfig groupConfig = (ProviderGroupConfig) group;
        callback.accept(groupConfig != null ? new ProviderGroupResult(
                groupConfig.groupId, groupConfig.timeout, adapter.cache.getOrCreateGroup(groupConfig)) : null);
    }
}
