/*
 * Static helper that ignores a null drawable; THEMED sets an accent color filter, and any other
 * tint clears the filter.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints badge backgrounds: the theme's accent, or none.
 */
public final class BackgroundTinter {
    private BackgroundTinter() {
    }

    public static void apply(Drawable background, BackgroundTint tint) {
        if (background == null) {
            return;
        }
        if (tint == BackgroundTint.THEMED) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the accent.
            background.setColorFilter(FeatureFlags.getAccentColor(), PorterDuff.Mode.SRC_IN);
        } else {
            background.clearColorFilter();
        }
    }
}
