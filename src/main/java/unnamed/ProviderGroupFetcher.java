/*
 * Asynchronous source of a request's provider group, answered through the callback.
 */
package unnamed;

/**
 * Fetches the provider group of a request and hands it to the callback, or null when there is
 * none.
 */
interface ProviderGroupFetcher {
    void request(Consumer<ProviderGroupResult> callback);
}
