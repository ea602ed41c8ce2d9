/*
 * Immutable result of a provider group fetch: the group id, its fill time limit, and the provider
 * chosen to fill it.
 */
package unnamed;

/**
 * A provider group that has arrived: its id, how long it may take to fill, and the cached
 * provider that fills it.
 */
final class ProviderGroupResult {
    final String groupId;
    final long timeout;
    final AdProvider provider;

    ProviderGroupResult(String groupId, long timeout, AdProvider provider) {
        this.groupId = groupId;
        this.timeout = timeout;
        this.provider = provider;
    }
}
