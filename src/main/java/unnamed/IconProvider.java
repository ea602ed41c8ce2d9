/*
 * Declares one method that returns the icon drawable, given a context to load it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Something with an icon, such as a search engine.
 */
public interface IconProvider {
    Drawable getIcon(Context context);
}
