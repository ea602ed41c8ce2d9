/*
 * Immutable pair of a download and the flag that tells a first run from a retry.
 */
package unnamed;

/**
 * A request to run a download: a new request, or a retry of one that ran before.
 */
public class BaseDownloadTask {
    public final Download download;
    /** True when the task starts the download, false when it retries it. */
    public final boolean initial;

    public BaseDownloadTask(Download download, boolean initial) {
        this.download = download;
        this.initial = initial;
    }

    /**
     * The one-argument form makes a retry, since initial is set to false.
     */
    public BaseDownloadTask(Download download) {
        this(download, false);
    }
}
