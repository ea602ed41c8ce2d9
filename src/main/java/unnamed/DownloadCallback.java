package unnamed;

/**
 * Outcome of a file download: started, loaded to a file, or failed.
 */
public interface DownloadCallback {
    void onVideoStarted();

    void onVideoLoaded(String file);

    void onVideoFailed();
}
