/*
 * Hands the download manager to subscribers that need it once start-up has created it.
 */
package unnamed;

/**
 * Posted, and kept, once the download manager has been made at start-up.
 */
public class DownloadStartEvent {
    public final DownloadManager downloadManager;

    private DownloadStartEvent(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DownloadStartEvent(DownloadManager downloadManager, byte unused) {
        this(downloadManager);
    }
}
