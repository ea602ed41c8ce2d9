/*
 * isTablet compares the smallest screen width in dp with 600, so 599 dp gives false and 600 dp
 * gives true in either orientation.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Facts about the screen.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * A screen at least 600 dp wide in its narrow direction counts as a tablet.
     */
    public static boolean isTablet(Resources resources) {
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }
}
