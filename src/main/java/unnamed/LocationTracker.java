/*
 * Holds the helper for reading locations, plus the last location and fix, both filled in later.
 */
package unnamed;

import android.location.Location;

/**
 * Keeps the last location and the fix that the ads use.
 */
public final class LocationTracker {
    final LocationHelper helper;
    Location location;
    LocationFix locationFix;

    public LocationTracker(LocationHelper helper) {
        this.helper = helper;
    }
}
