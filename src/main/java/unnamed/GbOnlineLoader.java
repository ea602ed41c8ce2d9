/*
 * Builds an ad request from the config and asks the app's ad requester for ads using the config's
 * access and placement ids. It then maps the answer onto the load callback.
 */
package unnamed;

/**
 * Loads the in-house online ads of a GB online provider config from the online ad server, as the
 * preloaded online placements do (see {@link ImmediateAdLoader}).
 */
final class GbOnlineLoader implements AdLoader2 {
    private final GbOnlineConfig config;

    private GbOnlineLoader(GbOnlineConfig config) {
        this.config = config;
    }

    GbOnlineLoader(GbOnlineConfig config, byte ignored) {
        this(config);
    }

    /**
     * Asks for the ads of the config's unit; an empty answer is no fill, none at all a server
     * error.
     */
    @Override
    public void load(AdLoadCallback callback) {
        // Built up front, with the config's rank and time to live, because the parser takes it to
        // turn the answer into ads.
        AdRequest request = new AdRequest(config.placementId, config.unitId, config.format, AdSize.BIG, null, null,
                null);
        request.rank = config.rank;
        request.ttlMinutes = config.ttlMinutes;
        AppServices.getAdRequester().requestAds(config.accessId, config.placementId, AdSize.BIG, answer -> {
            // Null, empty and non-empty answers take three separate paths. A parse that throws
            // becomes an error carrying the exception's message.
            if (answer == null) {
                callback.onAdError(false, "Server error", false);
            } else if (answer.isEmpty()) {
                callback.onAdError(true, "No fill", true);
            } else {
                try {
                    callback.onAdsLoaded(AdResponseParser.parse(request, config.accessId, answer));
                } catch (Exception e) {
                    callback.onAdError(false, e.getMessage(), false);
                }
            }
        });
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
