package unnamed;

import android.os.StatFs;

/**
 * The size of the storage that holds the app's data, and how much of it is free.
 */
final class StorageInfo {
    private StorageInfo() {
    }

    private static StatFs stat() {
        return new StatFs(ServiceLocator.getAppContext().getFilesDir().getPath());
    }

    static long getTotalBytes() {
        return stat().getTotalBytes();
    }

    static long getFreeBytes() {
        return stat().getAvailableBytes();
    }
}
