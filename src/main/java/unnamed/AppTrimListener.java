package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;

/**
 * Hands a memory trim on to the application's registered callbacks.
 */
final class AppTrimListener implements Runnable {
    private final Application application;

    AppTrimListener(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }
}
