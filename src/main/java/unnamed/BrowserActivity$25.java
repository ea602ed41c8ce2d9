/*
 * Asks the bottom navigation bar layout to lay itself out again, if that view exists in the
 * activity's current layout.
 */
package unnamed;

import android.view.View;
import com.opera.android.R;

final class BrowserActivity$25 implements Runnable {

	public final void run()
    {
        View view = activity.findViewById(R.id.bottom_navigation_bar_layout);
        if (view != null)
            view.requestLayout();
    }

	final BrowserActivity activity;
	
	BrowserActivity$25(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
