package unnamed;

/**
 * Stand-in for the client of the online ad server that GB online placements load from: no such
 * server is reachable here, so every request answers with an empty response, which the loaders
 * report as no fill.
 */
public final class OnlineAdRequester {
    /**
     * Asks for the ads of a placement; the callback gets the response body, null on a server
     * error and an empty string when there is no fill.
     */
    public void requestAds(String accessId, Long placementId, AdSize size, ResultCallback<String> callback) {
        ThreadChecker.post(() -> callback.onResult(""));
    }
}
