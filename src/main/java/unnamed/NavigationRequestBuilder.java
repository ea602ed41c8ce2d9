/*
 * A mutable holder whose public fields are copied into a new request on each build, so one builder
 * can make several requests.
 */
package unnamed;

/**
 * Builds a {@link NavigationRequest}.
 */
public final class NavigationRequestBuilder {
    public String url;
    public NavigationSource source;
    public int target;
    public Callback<Boolean> callback;

    public final NavigationRequest build() {
        return new NavigationRequest(url, source, target, callback);
    }
}
