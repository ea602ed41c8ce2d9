/*
 * Callback interface with two kinds of event: progress values, and one final result.
 */
package unnamed;

/**
 * Hears how far a download has got and how it ended; a null error means it succeeded.
 */
public interface DownloadListener2 {
    void onProgress(long progress);

    void onFinished(DownloadError error);
}
