/*
 * Reports a failed download to the DownloadCallback on the main thread; FileDownloader posts it on
 * an IOException or a size mismatch.
 */
package unnamed;

import java.io.IOException;

final class DownloadErrorRunnable implements Runnable {
    final DownloadCallback callback;
    final IOException exception;
    final FileDownloader downloader;

    DownloadErrorRunnable(final FileDownloader downloader, final DownloadCallback callback,
                          final IOException exception) {
        this.downloader = downloader;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The callback may be null, and then nothing is reported; otherwise only onVideoFailed is
        // called, with neither the exception nor its message passed on.
        if (this.callback != null) {
            exception.getMessage();
            this.callback.onVideoFailed();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exception：").append(this.exception.getMessage());
        }
    }
}
