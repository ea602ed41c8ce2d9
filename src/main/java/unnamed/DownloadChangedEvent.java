/*
 * Pairs a download with the status that it changed to.
 */
package unnamed;

/**
 * Posted when a download's state changes.
 */
public class DownloadChangedEvent {
    public final Download item;
    public final DownloadStatus status;

    public DownloadChangedEvent(Download item, DownloadStatus status) {
        this.item = item;
        this.status = status;
    }
}
