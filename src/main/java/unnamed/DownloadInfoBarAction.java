/*
 * Runnable that captures the activity, the download and whether the download can be opened, and
 * passes all three to openDownloadItem when run.
 */
package unnamed;

/**
 * The action of the "download finished" info bar: opens the file, or the download list when
 * no app can open it.
 */
final class DownloadInfoBarAction implements Runnable {
    private final BrowserActivity activity;
    private final boolean canOpen;
    private final Download download;

    DownloadInfoBarAction(BrowserActivity activity, boolean canOpen, Download download) {
        this.activity = activity;
        this.canOpen = canOpen;
        this.download = download;
    }

    @Override
    public void run() {
        // canOpen is inverted here: when it is false, the third argument is true.
        activity.openDownloadItem(download, false, !canOpen);
    }
}
