/*
 * Runnable that passes the application's cache directory to FileUtils.trimCache when it runs; the
 * application is held from construction.
 */
package unnamed;

import android.app.Application;

/**
 * Waits on a startup milestone, then trims the old files of the app's cache folder.
 */
final class AppTrimListener implements Runnable {
    private final Application application;

    AppTrimListener(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        FileUtils.trimCache(application.getCacheDir());
    }
}
