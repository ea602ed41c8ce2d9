/*
 * Reports a finished download on the main thread by giving the callback the absolute path of the
 * written file. FileDownloader posts it when the byte count matches the content length or that
 * length is unknown.
 */
package unnamed;

import java.io.File;

final class DownloadSuccessRunnable implements Runnable {
    final DownloadCallback callback;
    final File file;
    final FileDownloader downloader;
    final int statusCode;

    DownloadSuccessRunnable(final FileDownloader downloader, final DownloadCallback callback,
                            final File file, final int statusCode) {
        this.downloader = downloader;
        this.callback = callback;
        this.file = file;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        // Requires a non-null callback; statusCode only feeds the text built after the call.
        this.callback.onVideoLoaded(this.file.getAbsolutePath());
        StringBuilder sb = new StringBuilder();
        sb.append(this.statusCode).append("-")
                .append(this.file.getAbsolutePath());
    }
}
