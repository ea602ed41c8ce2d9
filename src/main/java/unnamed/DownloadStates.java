/*
 * Status checks on downloads. isComplete is true only for COMPLETED, and false for every other
 * status or null.
 */
package unnamed;

/**
 * Checks on the status of a download.
 */
final class DownloadStates {
    private DownloadStates() {
    }

    static boolean isComplete(DownloadStatus status) {
        return status == DownloadStatus.COMPLETED;
    }
}
