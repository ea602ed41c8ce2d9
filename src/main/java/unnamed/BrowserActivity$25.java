package unnamed;

import android.view.View;

final class BrowserActivity$25 implements Runnable {

	public final void run()
    {
        // The view may be absent in the current layout, so null is checked.
        View view = activity.findViewById(2131886409);
        if (view != null)
            view.requestLayout();
    }

	final BrowserActivity activity;
	
	BrowserActivity$25(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
