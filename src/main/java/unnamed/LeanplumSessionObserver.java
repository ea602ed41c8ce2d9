/*
 * Writes the current wall-clock time to the store under last_launch_time_ms. It does so once when
 * constructed and again each time any activity starts. It registers itself with the Application,
 * and every other lifecycle callback is empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Records the time of each Leanplum launch, which the minimum launch interval is measured from,
 * and keeps it current while an activity of the app is started.
 */
public final class LeanplumSessionObserver implements Application.ActivityLifecycleCallbacks {

    public LeanplumSessionObserver(Application application) {
        // The time is recorded before registering, so it is set even if no activity starts
        // afterward.
        recordLaunch();
        application.registerActivityLifecycleCallbacks(this);
    }

    private static void recordLaunch() {
        // The config is fetched from AppServices on every call, so it must be available there
        // before this observer is built.
        AppServices.getLeanplumConfig().launchSettings.prefsHolder.getPreferences().edit()
                .putLong("last_launch_time_ms", System.currentTimeMillis()).apply();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        recordLaunch();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
