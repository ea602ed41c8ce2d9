/*
 * Keeps a static count of the files in the cache crash_reports folder, refreshed on demand.
 */
package unnamed;

import java.io.File;

/**
 * How many crash reports are waiting in the report folder.
 */
final class CrashCounter {
    static int count;

    private CrashCounter() {
    }

    static void refresh() {
        File dir = new File(ServiceLocator.getAppContext().getCacheDir(), "crash_reports");
        String[] reports = dir.list();
        // A missing folder or a listing error makes list return null, which counts as zero.
        count = reports != null ? reports.length : 0;
    }
}
