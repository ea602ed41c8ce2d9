/*
 * An abstract native ad image whose subclasses supply a drawable, a source uri and a scale factor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An image of a native ad: the drawable, where it comes from and its scale.
 */
public abstract class NativeAdImage {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
}
