/*
 * Keeps a title returned as the label and writes it into the title view only in fullscreen mode;
 * in other modes it is just stored.
 */
package unnamed;

import android.widget.TextView;

import com.opera.android.mediaplayer.VideoController;

public final class TitleHolder implements LabelProvider {

	final VideoController controller;
	private String title;

	private TitleHolder(VideoController controller) {
		this.controller = controller;
	}

	public TitleHolder(VideoController controller, byte unused) {
		this(controller);
	}

	@Override
	public final String getLabel() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
		if (VideoController.getViewMode(controller) == ViewMode.FULLSCREEN) {
			((TextView)controller.findViewById(R.id.video_title))
				.setText(this.title);
		}
	}
}
