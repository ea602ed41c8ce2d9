/*
 * Runs a download with a notifier built once for each task, then clears the scheduled flag, which
 * is left for the owner to set.
 */
package unnamed;

final class PendingDownloadTask implements Runnable {
    private final DownloadTaskWrapper notifier;
    final Download download;
    boolean scheduled;

    private PendingDownloadTask(Download download) {
        this.download = download;
        notifier = new DownloadTaskWrapper(download);
    }

    PendingDownloadTask(Download download, byte ignored) {
        this(download);
    }

    @Override
    public final void run() {
        download.execute(notifier);
        // The flag is cleared only after execute returns, so it stays set if execute throws.
        scheduled = false;
    }
}
