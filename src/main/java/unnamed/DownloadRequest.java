/*
 * Carries a download task plus its resumable, forced and options settings, built with true as the
 * base task's second argument.
 */
package unnamed;

public class DownloadRequest extends BaseDownloadTask {
    public final boolean resumable;
    public final boolean forced;
    public final DownloadOptions options;

    public DownloadRequest(Download download, boolean resumable, boolean forced, DownloadOptions options) {
        super(download, true);
        this.resumable = resumable;
        this.forced = forced;
        this.options = options;
    }
}
