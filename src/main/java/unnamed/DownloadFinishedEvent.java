/*
 * Immutable event naming the finished Download, its final DownloadStatus, and two timing values,
 * duration and elapsed.
 */
package unnamed;

public class DownloadFinishedEvent {
    public final Download download;
    public final DownloadStatus state;
    public final long duration;
    public final long elapsed;

    public DownloadFinishedEvent(Download download, DownloadStatus state, long duration, long elapsed) {
        this.download = download;
        this.state = state;
        this.duration = duration;
        this.elapsed = elapsed;
    }
}
