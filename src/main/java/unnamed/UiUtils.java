/*
 * Static helpers: getLayoutType reads the screen size class from the configuration, and
 * setWindowColor paints the window that StatusBarHelper supplies.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

/**
 * The kind of screen the UI is laid out for, and the colour of the browser's window.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * 0 for phone-sized screens, 1 for larger ones.
     */
    public static int getLayoutType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // LARGE and XLARGE give 1; SMALL, NORMAL and UNDEFINED give 0. A tablet in the LARGE
        // class, for example, gives 1.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /**
     * Paints the browser's window with a colour resource, as behind full-screen media; the second
     * value is 0 at every caller.
     */
    public static void setWindowColor(int colorRes, int flags) {
        Window window = StatusBarHelper.getWindow();
        // Without a window nothing is painted and no error is raised.
        if (window != null) {
            window.setBackgroundDrawableResource(colorRes);
        }
    }
}
