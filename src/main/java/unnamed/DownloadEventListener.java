/*
 * Event-bus subscriber that reacts only to changes of the controller's current download, matched
 * by identity, marking it failed on a FAILED status and then posting a refresh of the controller's
 * download state through ThreadChecker.
 */
package unnamed;

import com.opera.android.mediaplayer.VideoController;

public final class DownloadEventListener {

	final VideoController controller;

	private DownloadEventListener(VideoController controller) {
		this.controller = controller;
	}

	public DownloadEventListener(VideoController controller, byte unused) {
		this(controller);
	}

	@Subscribe
	public final void onDownloadUpdated(DownloadChangedEvent event) {
		if (event.item == VideoController.getDownload(controller)) {
			if (event.status == DownloadStatus.FAILED) {
				VideoController.getDownload(controller).setFailed(true);
			}
			ThreadChecker.post(new Runnable() {
				@Override
				public final void run() {
					VideoController.updateDownloadState(controller);
				}
			});
		}
	}
}
