/*
 * Result of parsing an ads config response. It holds the raw response text, how long the config
 * stays valid, an access id, the placement and ad-space lists, settings for each provider and the
 * general config. Every field is fixed once the object is built.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * An ads config as read from the server's response, which it keeps with how long it stays valid.
 */
public final class ParsedAdConfig {
    public final String response;
    public final long validityDuration;
    public final String accessId;
    public final List<PlacementConfig> placements;
    public final List<AdSpace> adSpaces;
    public final Map<AdProvider2, PlacementSettings> providerSettings;
    public final AdConfig config;

    public ParsedAdConfig(String response, long validityDuration, String accessId, List<PlacementConfig> placements,
            List<AdSpace> adSpaces, Map<AdProvider2, PlacementSettings> providerSettings, AdConfig config) {
        this.response = response;
        this.validityDuration = validityDuration;
        this.accessId = accessId;
        this.placements = placements;
        this.adSpaces = adSpaces;
        this.providerSettings = providerSettings;
        this.config = config;
    }
}
