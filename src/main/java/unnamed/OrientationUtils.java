/*
 * Any orientation other than landscape, including portrait and undefined, returns false.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * Screen orientation checks.
 */
final class OrientationUtils {
    private OrientationUtils() {
    }

    static boolean isLandscape(Configuration configuration) {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
