/*
 * Checked exception that pairs its message with an optional DownloadFailureCause, so a catcher can
 * branch on the cause, for example on its requiresAuth flag.
 */
package unnamed;

/**
 * A download failed; failureCause says why, and is null for a plain I/O failure.
 */
public class DownloadException extends Exception {
    public final DownloadFailureCause failureCause;

    public DownloadException(DownloadFailureCause failureCause, String message) {
        super(message);
        this.failureCause = failureCause;
    }
}
