/*
 * Callers configure the public request builder, then build wraps its result in a publisher
 * request.
 */
package unnamed;

/**
 * Builds the request of a publisher banner from an AdMob request builder.
 */
public class AdRequestHolderBuilder {
    public final AdRequestBuilder requestBuilder = new AdRequestBuilder();

    public PublisherRequest build() {
        return new PublisherRequest(requestBuilder.build());
    }
}
