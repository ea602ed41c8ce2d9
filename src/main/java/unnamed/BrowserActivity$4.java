/*
 * Click handler for the exit dialog's button that ends the whole process with status 0, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class BrowserActivity$4 implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		System.exit(0);
	}

	final BrowserActivity activity;
	
	BrowserActivity$4(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
