/*
 * Wraps one DownloadError in an immutable holder that can be passed around.
 */
package unnamed;

/**
 * The last error a download ran into.
 */
public final class DownloadErrorInfo {
    public final DownloadError error;

    public DownloadErrorInfo(DownloadError error) {
        this.error = error;
    }
}
