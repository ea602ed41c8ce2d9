/*
 * Reads the current theme's disabledAlpha attribute, falling back to 0.5 when the theme does not
 * resolve it.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Values of the app's theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The alpha of disabled views in the theme.
     */
    public static float getDisabledAlpha(Context context) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute pointing at another resource yields
        // its final value.
        if (context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true)) {
            return value.getFloat();
        }
        return 0.5f;
    }
}
