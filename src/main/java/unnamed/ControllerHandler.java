/*
 * Runs timed controller work for a VideoController held only weakly, dropping each message once
 * the controller is gone or has no player control. Code 1 shows the controls, code 2 refreshes
 * progress and re-posts itself, and code 3 polls the position to hide the controls.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.opera.android.mediaplayer.VideoController;

import java.lang.ref.WeakReference;

public final class ControllerHandler extends Handler {

	private WeakReference<VideoController> controllerRef;

	public ControllerHandler(VideoController controller) {
		controllerRef = new WeakReference<>(controller);
	}

	@Override
	public final void handleMessage(Message msg) {
		VideoController controller = controllerRef.get();
		if (controller != null && VideoController.getPlayerControl(controller) != null) {
            switch (msg.what) {
				case 1:
					controller.show();
					break;
				case 2: {
					// keeps the progress in step with each whole second of playback
					int pos = VideoController.updateProgress(controller);
					if (!VideoController.isDragging(controller) && VideoController.isShowing(controller) && (VideoController.getPlayerControl(controller).isPlaying() ||
						VideoController.getPlaybackState(controller) == 0)) {
						// The delay lands the next refresh on a whole second: pos 2350 gives 1000
						// - 350 = 650, so it fires at 3000. The loop ends once dragging, hidden,
						// or neither playing nor in playback state 0.
						sendEmptyMessageDelayed(2, 1000 - pos % 1000);
						VideoController.updateControls(controller);
					}
					break;
				}
				case 3: {
					// hides the controls once the playback position has moved on
					ControlsAutoHider autoHider = VideoController.getAutoHider(controller);
					if (VideoController.getPlayerControl(controller).getCurrentPosition() != autoHider.lastPosition) {
						autoHider.showControls(false);
					} else {
						// An unchanged position re-posts code 3 after 100, so the check repeats
						// until playback moves.
						autoHider.scheduleHide();
					}
					break;
				}
            }
    	}
	}
}
