/*
 * Undo-snackbar callback that, when its action is tapped, restarts the captured download either
 * directly through the download manager or by posting a download request event. Dismissal does
 * nothing.
 */
package unnamed;

final class BrowserActivity$1 implements UndoCallback {

	public final void onDismissed() {
	}

	public final boolean onAction() {
		if (useDownloadManager) {
			ServiceLocator.getDownloadManager().startDownload(download, activity, false);
		}
		else
		{
			EventBus.post(new DownloadRequestEvent(download));
		}
		// Returning true reports the action as handled.
		return true;
	}

	final BrowserActivity activity;
	final boolean useDownloadManager;
	final Download download;

	BrowserActivity$1(BrowserActivity browseractivity, boolean useDownloadManager, Download download) {
		this.activity = browseractivity;
        this.useDownloadManager = useDownloadManager;
        this.download = download;
	}
}
