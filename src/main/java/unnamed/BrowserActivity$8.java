/*
 * Handles the exit confirmation buttons. The positive button (-1, DialogInterface.BUTTON_POSITIVE)
 * confirms exit, any other button runs the extra menu action, and the dialog is dismissed either
 * way.
 */
package unnamed;

import android.content.DialogInterface;

final class BrowserActivity$8 implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		if (i == -1)
			BrowserActivity.confirmExit(activity);
		else
			BrowserActivity.onExtraMenuAction();
		dialoginterface.dismiss();
	}
	
	final BrowserActivity activity;
	
	BrowserActivity$8(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
