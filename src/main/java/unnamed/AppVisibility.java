/*
 * Counts started activities through the application's lifecycle callbacks and notifies observers
 * only on the edges, at the first start and at the last stop. The constructor registers the
 * instance, so it listens from creation on.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether an activity of the app is started; registered observers hear each change.
 */
public final class AppVisibility implements Application.ActivityLifecycleCallbacks {
    private final List<VisibilityObserver> observers = new ArrayList<>();
    /**
     * Activities between onActivityStarted and onActivityStopped; it never drops below zero.
     */
    private int startedActivities;

    AppVisibility(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public final void register(VisibilityObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private void notifyObservers(boolean visible) {
        // Iterating a copy lets an observer register another one during the callback without a
        // ConcurrentModificationException.
        for (VisibilityObserver observer : new ArrayList<>(observers)) {
            observer.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the step from 0 to 1 reports visible.
        if (startedActivities++ == 0) {
            notifyObservers(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check ignores a stop with no matching start, such as one for an activity
        // started before registration.
        if (startedActivities > 0 && --startedActivities == 0) {
            notifyObservers(false);
        }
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
