// Stand-in for the Google Mobile Ads remote context lookup: no ads service package is reached, so there is no remote context.
package unnamed;

import android.content.Context;

/**
 * Finds the context of the ads service package whose flags apply; null, so the app's own context
 * is used.
 */
public final class RemoteContextLoader {
    private RemoteContextLoader() {
    }

    public static Context getRemoteContext(Context context) {
        return null;
    }
}
