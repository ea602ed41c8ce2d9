/*
 * Holds an Android context for other code in the package to read.
 */
package unnamed;

import android.content.Context;

public final class ContextService {
    final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
