/*
 * Static helpers that build, fill and read EnumMaps of counts keyed by ad space, plus lookups of
 * the first placement serving a space. Maps from createMap already hold every key, so ensureKeys
 * only adds entries to maps built some other way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-space counts of the ad preloading.
 */
public final class PlacementUtils {
    private PlacementUtils() {
    }

    /** A count of 0 for every ad space. */
    public static Map<AdPlacementKey, Integer> createMap() {
        // EnumMap iterates in enum declaration order, and keys and toKeyList keep that order.
        Map<AdPlacementKey, Integer> counts = new EnumMap<>(AdPlacementKey.class);
        for (AdPlacementKey key : AdPlacementKey.values()) {
            counts.put(key, 0);
        }
        return counts;
    }

    /** The first placement that targets the ad space, copied into an AdPlacement, or null. */
    public static AdPlacement find(List<PlacementConfig> placements, AdPlacementKey key) {
        // List order decides: the first placement that lists the space wins, even when later ones
        // list it too.
        for (PlacementConfig config : placements) {
            if (config.targetedSpaces.contains(key)) {
                // A new AdPlacement is built from the current pacing ints and the inherited size,
                // so later changes to those ints on the config do not show in it.
                return new AdPlacement(config.minCount, config.delayMinutes, config.displayStyle, config.interval,
                        config.limit, config.size, false);
            }
        }
        return null;
    }

    /** The ad size of the space's placement, or null. */
    public static AdSize find(AdPlacementKey key, List<PlacementConfig> placements) {
        // Delegates to the list lookup and yields null when no placement targets the space.
        AdPlacement placement = find(placements, key);
        return placement != null ? placement.size : null;
    }

    public static Map<AdPlacementKey, Integer> newCounts() {
        // Same result as createMap.
        return createMap();
    }

    /** Adds a zero count for each key that has none. */
    public static void ensureKeys(Map<AdPlacementKey, Integer> counts, Set<AdPlacementKey> keys) {
        for (AdPlacementKey key : keys) {
            // Counts that already exist are left alone, so repeated calls change nothing.
            if (!counts.containsKey(key)) {
                counts.put(key, 0);
            }
        }
    }

    public static List<AdPlacementKey> keys(Map<AdPlacementKey, Integer> counts) {
        // A new list, so changing it does not touch the map.
        return new ArrayList<>(counts.keySet());
    }

    /** The keys with a positive count. */
    public static List<AdPlacementKey> toKeyList(Map<AdPlacementKey, Integer> counts) {
        List<AdPlacementKey> keys = new ArrayList<>();
        for (Map.Entry<AdPlacementKey, Integer> entry : counts.entrySet()) {
            // Null, zero and negative counts are dropped, so {A=2, B=0} gives [A].
            if (entry.getValue() != null && entry.getValue() > 0) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }
}
