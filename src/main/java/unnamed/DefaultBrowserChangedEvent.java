/*
 * Event carrying the activity that now opens web links; only code in this package can create one.
 */
package unnamed;

import android.content.pm.ResolveInfo;

public class DefaultBrowserChangedEvent {
    /** The new default browser, or null when there is none. */
    public final ResolveInfo defaultBrowser;

    DefaultBrowserChangedEvent(ResolveInfo defaultBrowser) {
        this.defaultBrowser = defaultBrowser;
    }
}
