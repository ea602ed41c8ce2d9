/*
 * Holds the Context given at construction, readable by code in this package.
 */
package unnamed;

import android.content.Context;

public final class MediaStore {
    final Context context;

    public MediaStore(Context context) {
        this.context = context;
    }
}
