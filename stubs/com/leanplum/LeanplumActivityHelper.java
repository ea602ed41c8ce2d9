// Stand-in for the Leanplum SDK's LeanplumActivityHelper: follows the activity in front, which messages show over.
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LeanplumActivityHelper {
    private static Activity currentActivity;

    private LeanplumActivityHelper() {
    }

    /** The resumed activity, or null when none is. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void enableLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
        });
    }
}
