/*
 * A single-method callback, so a lambda can implement it; implementations must handle a null
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that native code drew a screenshot into, or null when drawing failed.
 */
public interface hjp {
    void a(Bitmap result);
}
