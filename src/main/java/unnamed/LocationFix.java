/*
 * The value is fixed at creation, while the location can be replaced later on the same object.
 */
package unnamed;

import android.location.Location;

/**
 * The last known location, with the experiment value it was taken under.
 */
public final class LocationFix {
    final int value;
    Location location;

    public LocationFix(int value, Location location) {
        this.value = value;
        this.location = location;
    }
}
