package unnamed;

/**
 * Tells the app, through a {@link DownloadChangedEvent}, how a download that a
 * {@link PendingDownloadTask} ran has ended.
 */
final class DownloadTaskWrapper extends DownloadCallback2 {
    DownloadTaskWrapper(Download download) {
        super(download);
    }

    @Override
    public void onSuccess(DownloadResult result) {
        EventBus.post(new DownloadChangedEvent(download, DownloadStatus.COMPLETED));
    }

    @Override
    public void onFailure(boolean retryable, DownloadError error, DownloadResult result) {
        EventBus.post(new DownloadChangedEvent(download, DownloadStatus.FAILED));
    }
}
