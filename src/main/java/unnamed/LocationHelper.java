/*
 * Checks the app's location permissions, then asks the system location service for each enabled
 * provider's cached fix and keeps the newest one. No new fix is ever requested.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the last known location of the device, when the location permission is granted.
 */
public final class LocationHelper {
    private final PermissionStore permissions;
    private final Context context;

    public LocationHelper(PermissionStore permissions, Context context) {
        this.permissions = permissions;
        this.context = context;
    }

    /**
     * The most recent fix of any enabled provider, or null without permission or fix.
     */
    public final Location getLastLocation() {
        // Either permission is enough; null is returned only when both coarse and fine are denied.
        if (this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are listed, so a disabled one is never consulted.
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                location = null;
            }
            // The newest timestamp wins: fixes at times 100 and 250 give the one at 250. On equal
            // times, the fix found first stays.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
