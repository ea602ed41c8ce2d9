package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to an Activity. Contexts other than an Activity are ignored.
 */
public final class ActivityHolder {
    private final WeakReference<Activity> activityRef;

    /**
     * Any Context that is not an Activity leaves the reference null, so getActivity always returns
     * null.
     */
    public ActivityHolder(Context context) {
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        } else {
            activityRef = null;
        }
    }

    /**
     * Returns the held Activity, or null if it has been collected or destroyed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        // isDestroyed exists only from API 17 on; on older versions a destroyed but uncollected
        // Activity is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return null;
        }
        return activity;
    }
}
