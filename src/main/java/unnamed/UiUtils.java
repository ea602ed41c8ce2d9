package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The kind of screen the UI is laid out for.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * 0 for phone-sized screens, 1 for larger ones.
     */
    public static int getLayoutType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }
}
