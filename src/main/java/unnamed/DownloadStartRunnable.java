/*
 * FileDownloader posts this on the main thread after a 200 response, before the body is written,
 * to signal onVideoStarted.
 */
package unnamed;

final class DownloadStartRunnable implements Runnable {
    final DownloadCallback callback;
    final FileDownloader downloader;

    DownloadStartRunnable(final FileDownloader downloader, final DownloadCallback callback) {
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Unlike the error runnables, this does not check the callback, which must be non-null.
        this.callback.onVideoStarted();
    }
}
