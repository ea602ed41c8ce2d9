/*
 * Shows and hides the controls view of a VideoController, remembering the requested visibility so
 * a temporary hide can be undone. run() shows the controls and starts polling through message code
 * 3, which ControllerHandler answers by hiding once the position differs from lastPosition;
 * cancelHide drops that poll and any posting of this runnable.
 */
package unnamed;

import android.view.View;

import com.opera.android.mediaplayer.VideoController;

public final class ControlsAutoHider implements Runnable {

	public boolean scheduled;
	public int lastPosition;
	private boolean visible;
	public final VideoController controller;

	private ControlsAutoHider(VideoController controller) {
		this.controller = controller;
	}

	public ControlsAutoHider(VideoController controller, byte unused) {
		this(controller);
	}

	private void setControlsVisible(boolean visible) {
		VideoController.getControlsView(controller).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public final void scheduleHide() {
		VideoController.getMessageHandler(controller).sendEmptyMessageDelayed(3, 100L);
	}

	public final void setHiddenTemporarily(boolean temporarilyHidden) {
		if (temporarilyHidden) {
			setControlsVisible(false);
		} else if (visible) {
			setControlsVisible(true);
		}
	}

	public final void cancelHide() {
		VideoController.getMessageHandler(controller).removeMessages(3);
		if (scheduled) {
			controller.removeCallbacks(this);
			scheduled = false;
		}
	}

	public final void showControls(boolean show) {
		cancelHide();
		visible = show;
		// While the overlay is visible a show only records the request; a hide is always applied.
		if (!show || !(controller.overlay.getVisibility() == View.VISIBLE)) {
			setControlsVisible(show);
		}
	}

	@Override
	public final void run() {
		showControls(true);
		scheduleHide();
	}

}
