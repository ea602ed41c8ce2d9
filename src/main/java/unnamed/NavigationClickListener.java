package unnamed;

import android.view.View;

/**
 * Click handler that collapses the browser fragment through setExpanded(false), whichever view was
 * clicked.
 */
final class NavigationClickListener
		implements View.OnClickListener {

	public final void onClick(View view) {
		activity.getBrowserFragment().setExpanded(false);
	}

	private final BrowserActivity activity;
	
	NavigationClickListener(BrowserActivity browseractivity) {
		activity = browseractivity;
	}
}
