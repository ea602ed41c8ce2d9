/*
 * Holds one mapping rule from int view types to placement keys.
 */
package unnamed;

/**
 * Maps the ad view types of the callers to placement keys.
 */
final class PlacementKeys {
    static final int VIDEO_TYPE = 1;

    private PlacementKeys() {
    }

    static AdPlacementKey fromType(int type) {
        // Only type 1 maps to VIDEO_DETAIL_FEED; every other value, such as 0 or 2, falls back to
        // OTHER_FEED.
        return type == VIDEO_TYPE ? AdPlacementKey.VIDEO_DETAIL_FEED : AdPlacementKey.OTHER_FEED;
    }
}
