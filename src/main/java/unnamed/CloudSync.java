/*
 * Has one entry point that accepts an activity and does nothing with it.
 */
package unnamed;

import android.app.Activity;

public final class CloudSync {
    /** Sign-in would run in the activity; this build has no sign-in service, so nothing starts. */
    public void attachActivity(Activity activity) {
    }
}
