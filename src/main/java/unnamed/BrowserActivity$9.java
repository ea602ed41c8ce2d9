/*
 * Dialog click handler that only dismisses the dialog, for any button, and takes no other action.
 */
package unnamed;

import android.content.DialogInterface;

final class BrowserActivity$9 implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}

	final BrowserActivity activity;
	
	BrowserActivity$9(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
