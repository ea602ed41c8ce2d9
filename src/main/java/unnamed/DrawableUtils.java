/*
 * Drawables are mutated before they are returned, so tint or alpha changes on one don't spread to
 * others loaded from the same resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables from resources, each as its own mutable copy.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable, or null for the resource id 0. */
    public static Drawable getDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = context.getDrawable(resId);
        // A null from the platform is passed through rather than mutated.
        return drawable != null ? drawable.mutate() : null;
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable getIcon(Context context, int resId) {
        // Wraps the drawable, which is null for id 0, in a SizedIconDrawable.
        return new SizedIconDrawable(getDrawable(context, resId));
    }
}
