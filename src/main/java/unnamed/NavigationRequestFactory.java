/*
 * Returns a fresh builder with only the url set; the caller fills the other fields and then calls
 * build.
 */
package unnamed;

/**
 * Starts a navigation request for a URL.
 */
public final class NavigationRequestFactory {
    private NavigationRequestFactory() {
    }

    public static NavigationRequestBuilder create(String url) {
        NavigationRequestBuilder builder = NavigationRequest.builder();
        builder.url = url;
        return builder;
    }
}
