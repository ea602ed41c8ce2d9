/*
 * Keeps a static count of live activities. Constructing an instance registers it for the
 * application's lifecycle callbacks, and only create and destroy change the count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's activities that are alive, from the lifecycle callbacks it registers.
 */
public final class ActivityContainer implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by all instances, so constructing two would count each activity twice.
     */
    private static int count;

    /**
     * The cast relies on the application context being an Application, as it is on Android.
     */
    ActivityContainer(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * The number of activities created and not yet destroyed.
     */
    public static int getCount() {
        return count;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A rotation destroys and recreates the activity, so the count dips by one and then
        // returns.
        count++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        count--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
