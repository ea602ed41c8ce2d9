/*
 * Layout callback bound to one view that repositions the activity's progress bar each time that
 * view lays out.
 */
package unnamed;

import android.view.View;

final class BrowserActivity$12 extends ViewLayoutCallback {
	
	public final void onLayout(View view)
	{
		activity.updateProgressBarPosition();
	}

	final BrowserActivity activity;
	
	BrowserActivity$12(BrowserActivity browseractivity, View view)
	{
		super(view);
		activity = browseractivity;
	}
}
