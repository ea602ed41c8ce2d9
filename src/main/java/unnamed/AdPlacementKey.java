/*
 * Names the app's ad spaces, finds one by name and orders them by declaration order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * The ad spaces of the app, in order of priority: a space earlier in this list wins over later
 * ones.
 */
public enum AdPlacementKey {
    INTERSTITIAL,
    PREMIUM,
    MAIN_FEED,
    VIDEO_DETAIL_FEED,
    OTHER_FEED,
    READER_MODE_TOP,
    READER_MODE_BOTTOM;

    /** The name the server and the stats use for this space. */
    public final String spaceName = name();
    public final String spaceType = spaceName;

    /** The key whose name matches, ignoring case, or null. */
    public static AdPlacementKey fromName(String name) {
        for (AdPlacementKey key : values()) {
            // Upper-casing with a fixed locale keeps matching the same on every device, so
            // "main_feed" finds MAIN_FEED.
            if (key.spaceName.equals(name.toUpperCase(Locale.US))) {
                return key;
            }
        }
        return null;
    }

    /** Orders keys by priority, the highest first. */
    public static Comparator<AdPlacementKey> priorityOrder() {
        return new Comparator<AdPlacementKey>() {
            @Override
            public int compare(AdPlacementKey a, AdPlacementKey b) {
                // Earlier constants give a negative result and sort first, e.g. INTERSTITIAL
                // against PREMIUM gives 0 - 1 = -1; reordering the constants changes priority.
                return a.ordinal() - b.ordinal();
            }
        };
    }
}
