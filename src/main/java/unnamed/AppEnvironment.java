/*
 * Sets the locator's app context from the given context only when none is set yet. The method is
 * synchronized so that concurrent callers set it only once.
 */
package unnamed;

import android.content.Context;

/**
 * Sets up what background work needs when it runs before the app has started, as a sync does.
 */
final class AppEnvironment {
    private AppEnvironment() {
    }

    static synchronized void init(Context context) {
        if (ServiceLocator.getAppContext() == null) {
            ServiceLocator.setAppContext(context.getApplicationContext());
        }
    }
}
