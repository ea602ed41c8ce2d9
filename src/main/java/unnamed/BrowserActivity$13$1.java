/*
 * Shows the link-copied snackbar on the owning activity; it is posted with a delay after a new tab
 * opens.
 */
package unnamed;

import com.opera.android.R;

final class BrowserActivity$13$1 implements Runnable {

	public final void run()
	{
		Snackbar.make(owner.activity, R.string.link_copied).show(true);
	}

	final BrowserActivity$13 owner;
	
	BrowserActivity$13$1(BrowserActivity$13 _cls13)
	{
		owner = _cls13;
	}
}
