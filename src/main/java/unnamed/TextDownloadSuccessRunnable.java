/*
 * FileDownloader posts this on the main thread for any non-200 download response, with the status
 * code and the text read from the error stream; it ends in a failure report.
 */
package unnamed;

final class TextDownloadSuccessRunnable implements Runnable {
    final DownloadCallback callback;
    final String result;
    final FileDownloader downloader;
    final int statusCode;

    TextDownloadSuccessRunnable(final FileDownloader downloader, final DownloadCallback callback,
                                final String result, final int statusCode) {
        this.downloader = downloader;
        this.callback = callback;
        this.result = result;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        // A null callback is tolerated, so a request without one reports nothing.
        if (callback != null) {
            // The error text and status are not passed to the callback, which only gets onVideoFailed.
            callback.onVideoFailed();
            StringBuilder sb = new StringBuilder();
            sb.append(this.statusCode).append("-").append(this.result);
        }
    }
}
