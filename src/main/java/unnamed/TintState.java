/*
 * The owner sets the fields directly. updateColor looks up the colour for a view state, stores it
 * and reports whether it changed. Rebuilding colorFilter after a true result is left to the
 * caller.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;

/**
 * The tint of a view's drawables: its colour list, the colour last applied and the filter made
 * from it.
 */
final class TintState {
    ColorStateList tintList;
    int color;
    ColorFilter colorFilter;

    /** The colour of the list for the view state. */
    int colorForState(int[] state) {
        // tintList must not be null here. A state the list does not match falls back to its
        // default colour.
        return tintList.getColorForState(state, tintList.getDefaultColor());
    }

    /** Takes the colour for the state; true when it changed. */
    boolean updateColor(int[] state) {
        if (tintList == null) {
            return false;
        }
        int newColor = colorForState(state);
        // color starts at 0, so a first state colour of 0 (transparent) reports no change.
        if (newColor == color) {
            return false;
        }
        color = newColor;
        return true;
    }
}
