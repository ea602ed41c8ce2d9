/*
 * A static helper: getText resolves either form of the attribute, and toString flattens any styled
 * text.
 */
package unnamed;

import android.content.res.TypedArray;

/**
 * Reads styled attributes that may be given as a string or as a string resource.
 */
public final class TypedArrayUtils {
    private TypedArrayUtils() {
    }

    public static String getString(TypedArray array, int index) {
        CharSequence text = array.getText(index);
        // A missing attribute gives null instead of an exception.
        return text != null ? text.toString() : null;
    }
}
