/*
 * Immutable event that carries the Download whose change is being announced.
 */
package unnamed;

/**
 * Posted when a download changes.
 */
public class DownloadEvent {
    public final Download download;

    public DownloadEvent(Download download) {
        this.download = download;
    }
}
