/*
 * Lists the four states a download's status can report.
 */
package unnamed;

public enum DownloadStatus {
    IN_PROGRESS,
    PAUSED,
    FAILED,
    COMPLETED
}
