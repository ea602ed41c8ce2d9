/*
 * Hands a finished bitmap to whoever is waiting for it.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    @RetainInClass
    void onBitmapReady(Bitmap bm);

}
