/*
 * One static helper: any view gets the layout direction, and TextViews also get
 * TEXT_DIRECTION_LOCALE.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Applies the grid's layout mode, one of the View.LAYOUT_DIRECTION_* values, to a new tile so
 * that its label and icon follow the grid's direction.
 */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    public static void applyLayoutMode(View view, int layoutMode) {
        // layoutMode goes straight to setLayoutDirection, so it must be a LAYOUT_DIRECTION_*
        // constant.
        view.setLayoutDirection(layoutMode);
        if (view instanceof TextView) {
            // Labels then take their text direction from the layout direction.
            view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
    }
}
