/*
 * Static helpers built on the system display metrics, which are fetched on first use and cached in
 * a shared field. Screen size, dpi and dp conversion all go through ensureInitialized first. The
 * tablet, large screen and touch checks instead read the current system configuration on every
 * call.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and density, read from the system display metrics.
 */
public final class DensityUtils {
    public static DisplayMetrics displayMetrics;

    private DensityUtils() {
    }

    /**
     * Synchronized so that concurrent first calls fetch the metrics only once; later calls just
     * find the field set.
     */
    public static synchronized void ensureInitialized() {
        if (displayMetrics == null) {
            displayMetrics = Resources.getSystem().getDisplayMetrics();
        }
    }

    public static float dpToPx(float dp) {
        ensureInitialized();
        // Multiplies by the screen density; for example, at density 2.0, 16dp becomes 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int getScreenWidth() {
        ensureInitialized();
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        ensureInitialized();
        return displayMetrics.heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** The longer side of the screen in pixels. */
    public static int getScreenSize() {
        // Example: a 1080 by 1920 screen gives 1920 in portrait and in landscape alike.
        return Math.max(getScreenWidth(), getScreenHeight());
    }

    public static int getDpiX() {
        ensureInitialized();
        // xdpi is a float and is rounded to the nearest int, for example 403.4 to 403.
        return Math.round(displayMetrics.xdpi);
    }

    public static int getDpiY() {
        ensureInitialized();
        return Math.round(displayMetrics.ydpi);
    }

    /** A screen whose shorter side is at least 600dp. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen() {
        // The mask keeps only the size class bits; both LARGE and XLARGE pass the comparison
        // below.
        int size = Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTouchEnabled() {
        // Every touchscreen type except NOTOUCH counts, including finger and stylus.
        return Resources.getSystem().getConfiguration().touchscreen != Configuration.TOUCHSCREEN_NOTOUCH;
    }
}
