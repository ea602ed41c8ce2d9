/*
 * Cache key pairing a placement id with the origin and domain joined by a comma, so two requests
 * share an entry only when all three match.
 */
package unnamed;

import android.support.v4.util.Pair;

final class ConfigCacheKey extends Pair<String, String>
{
    ConfigCacheKey(final AdPlacementInfo placementInfo, final String origin, final String domain) {
        super(placementInfo.pid, origin + "," + domain);
    }
}
