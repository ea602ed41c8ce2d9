/*
 * Carries one download to the event's subscribers.
 */
package unnamed;

public class DownloadRequestEvent {
    public final Download download;

    DownloadRequestEvent(Download download) {
        this.download = download;
    }
}
