/*
 * Holds a fixed JSON config string that is used when the server has no config for a placement.
 */
package unnamed;

/**
 * Config responses used without asking the server.
 */
final class AdConfigDefaults {
    /**
     * The config of a placement the server does not know: valid, with no placements and no spaces.
     */
    static final String NOT_FOUND_RESPONSE = "{\"accessId\":\"\",\"clientParams\":{"
            + "\"requestParams\":{\"backOffInitialIntervalInMillis\":0,\"backOffMaxIntervalInMillis\":0,"
            + "\"backOffMultiplier\":1,\"maxCachedAdCount\":0,\"maxConcurrentRequestCount\":0},"
            + "\"validityParams\":{\"maxOpportunityCount\":0,\"maxTimeInMillis\":0},"
            + "\"generalParams\":{},"
            + "\"slotParams\":{\"minTimeToReplaceOutOfScreenAdInMillis\":0}},"
            + "\"placements\":[],\"spaces\":[]}";

    private AdConfigDefaults() {
    }
}
