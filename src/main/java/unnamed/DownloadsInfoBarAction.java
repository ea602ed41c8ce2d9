/*
 * Runs when the info bar is tapped and forwards to the activity.
 */
package unnamed;

/**
 * The action of the "downloads finished" info bar: opens the single download, or the download
 * list when several finished.
 */
final class DownloadsInfoBarAction implements Runnable {
    private final BrowserActivity activity;
    private final Download download;

    DownloadsInfoBarAction(BrowserActivity activity, Download download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public void run() {
        // A null download, passed as true in the last argument, selects the list instead of one
        // item.
        activity.openDownloadItem(download, false, download == null);
    }
}
