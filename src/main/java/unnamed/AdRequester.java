/*
 * Fetches the provider group for an ad request and hands it to the consumer.
 * ResponseCallbackAdapter also accepts a null group.
 */
package unnamed;

public interface AdRequester {
    void requestAds(AdRequest request,
            String sourceId, String placementId, Consumer<ProviderGroupConfig> adConsumer);
}
