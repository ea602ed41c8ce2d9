/*
 * Shadow on the app's application class that replaces onCreate. It installs a new WorkManagerImpl
 * as the process-wide delegate, then runs the real onCreate through Shadow.directlyOn. The order
 * matters: the app's onCreate can then call WorkManager.getInstance, which throws when no instance
 * has been set up.
 */
package com.opera.android;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

/**
 * Android runs the manifest's content providers before the application's onCreate; Robolectric
 * does not. This runs the one that the start needs, WorkManager's initializer, as it would
 * (a WorkManager with the default configuration), then the application's own onCreate.
 */
@Implements(className = "com.opera.android.OperaMiniApplication", isInAndroidSdk = false)
public class ShadowOperaMiniApplication extends ShadowApplication {
    /**
     * The application object under test, injected by Robolectric.
     */
    @RealObject
    private Application application;

    @Implementation
    protected void onCreate() {
        // A WorkManager of its own for each run of the application, with an in-memory database.
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate makes this instance the one that WorkManager.getInstance returns, and
        // background work runs on the configuration's default task executor.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(application, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // directlyOn calls the real method body and bypasses this shadow, so the app's own
        // start-up still runs.
        Shadow.directlyOn(application, "com.opera.android.OperaMiniApplication", "onCreate");
    }
}
