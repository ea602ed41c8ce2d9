/*
 * Sets a text style on a TextView through the support library, which picks the call suited to the
 * device's API level.
 */
package unnamed;

import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

/**
 * Applies text appearances on every API level.
 */
final class TextAppearanceUtils {
    private TextAppearanceUtils() {
    }

    static void setTextAppearance(TextView view, int styleId) {
        TextViewCompat.setTextAppearance(view, styleId);
    }
}
