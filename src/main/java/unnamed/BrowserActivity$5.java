/*
 * Undo-snackbar action that restarts the captured download through the download manager, or shows
 * the start page when no download was captured. It always reports the action as handled.
 */
package unnamed;

final class BrowserActivity$5 implements UndoCallback {

	public final void onDismissed()
	{
	}

	public final boolean onAction()
	{
		if (download != null)
			ServiceLocator.getDownloadManager().startDownload(download, false);
		else
			activity.showStartPage();
		return true;
	}

	final BrowserActivity activity;
	final Download download;
	BrowserActivity$5(BrowserActivity browseractivity, Download download1)
	{
		activity = browseractivity;
		download = download1;
	}
}
