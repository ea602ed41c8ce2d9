/*
 * Static holder of the downloader id, read by download code and set from native code.
 */
package unnamed;

/**
 * The id under which native code registered the downloader that OBSP downloads go through; 0
 * while none is registered.
 */
public final class DownloaderRegistry {
    /**
     * Volatile, so a read on any thread sees the id that was last set.
     */
    private static volatile int downloaderId;

    private DownloaderRegistry() {
    }

    public static int getDownloaderId() {
        return downloaderId;
    }

    @RetainInClass
    static void setDownloaderId(int id) {
        downloaderId = id;
    }
}
