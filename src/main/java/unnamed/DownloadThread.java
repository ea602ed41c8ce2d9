/*
 * run calls transfer until it succeeds, is interrupted, or throws a failure that accepts rejects,
 * then reports the outcome once to the download. Subclasses supply the stream, range support,
 * content length and the retry rule.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a download's data into its file on a thread of its own. Where ranges are supported a
 * partial file is continued; a failure the subclass accepts is retried from where it stopped. The
 * download is told how the transfer ended.
 */
public abstract class DownloadThread extends Thread {
    protected final DownloadResult downloadResult;
    protected final String url;
    /** The failure that ended the download, or null. */
    public volatile DownloadException error;

    protected DownloadThread(DownloadResult downloadResult, String url) {
        this.downloadResult = downloadResult;
        this.url = url;
    }

    protected abstract InputStream createInputStream(long startOffset, long endOffset) throws IOException;

    protected abstract boolean isRangeSupported();

    /**
     * Whether the download goes on after this failure.
     */
    protected abstract boolean accepts(DownloadException e);

    protected abstract void onDownloadDone();

    /**
     * The total size in bytes, or -1 when unknown.
     */
    protected abstract long getContentLength();

    @Override
    public void run() {
        // If the thread is interrupted before the first pass, no transfer runs and the download is
        // told null.
        while (!isInterrupted()) {
            try {
                transfer();
                // transfer returns normally when interrupted mid-copy, so the interrupt is turned
                // into an error here rather than counted as done.
                if (isInterrupted()) {
                    error = new DownloadException(null, "Interrupted");
                    break;
                }
                onDownloadDone();
                break;
            } catch (DownloadException e) {
                // An accepted failure loops again. The next pass continues from the file's length
                // when ranges are supported, or otherwise starts over from zero.
                if (!accepts(e)) {
                    error = e;
                    break;
                }
            }
        }
        downloadResult.download.onTransferEnded(error);
    }

    private void transfer() throws DownloadException {
        // Example: with ranges supported and 4096 bytes on disk, the stream is asked from 4096 and
        // the file is opened for appending. Without range support the offset is 0 and the file is
        // truncated.
        long offset = isRangeSupported() && downloadResult.file.exists() ? downloadResult.file.length() : 0;
        long length = getContentLength();
        try (InputStream in = createInputStream(offset, -1);
                OutputStream out = new FileOutputStream(downloadResult.file, offset > 0)) {
            byte[] buffer = new byte[8192];
            // total counts from the offset, so progress covers the whole file, not just this pass.
            long total = offset;
            int read;
            while (!isInterrupted() && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                downloadResult.download.updateProgress(total);
            }
            // An unknown length (-1) or 0 skips the check. Example: a length of 10000 with the
            // stream ending at 9000 throws Incomplete: 9000 of 10000, which accepts may retry.
            if (!isInterrupted() && length > 0 && total < length) {
                throw new DownloadException(null, "Incomplete: " + total + " of " + length);
            }
        } catch (IOException e) {
            // Every I/O failure, including one while opening, becomes a DownloadException so that
            // run's retry rule sees it.
            throw new DownloadException(null, e.getMessage());
        }
    }
}
