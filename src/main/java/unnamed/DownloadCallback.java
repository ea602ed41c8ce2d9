package unnamed;

/**
 * Outcome of a download: loaded, dismissed, or failed with a message.
 */
public interface DownloadCallback {
    void onDismissed();

    void onFailed(String str);

    void onLoaded();
}
