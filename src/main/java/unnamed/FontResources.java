/*
 * Loads a font resource and applies a style to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;

/**
 * Loads font resources. With a callback the result goes to it (and null is returned); without
 * one the font is returned, or null when it can't be loaded.
 */
final class FontResources {
    /** The load failed, as told to callbacks. */
    private static final int FAIL_REASON_FONT_LOAD_ERROR = -3;

    private FontResources() {
    }

    static Typeface loadFont(Context context, int resId, TypedValue value, int style, FontCallback callback,
            boolean fromLayoutInflater) {
        Typeface font;
        try {
            // A missing resource gives null instead of an exception.
            font = ResourcesCompat.getFont(context, resId);
        } catch (Resources.NotFoundException e) {
            font = null;
        }
        // The style is applied only to a loaded font, and only when it is not NORMAL.
        if (font != null && style != Typeface.NORMAL) {
            font = Typeface.create(font, style);
        }
        if (callback == null) {
            return font;
        }
        // The callback runs directly on the calling thread before this method returns, not through
        // notifyFailed.
        if (font != null) {
            callback.onLoaded(font);
        } else {
            callback.onFailed(FAIL_REASON_FONT_LOAD_ERROR);
        }
        // Returns null even on success, because the font went to the callback.
        return null;
    }
}
