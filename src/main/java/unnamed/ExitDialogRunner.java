package unnamed;

import android.content.res.Resources;
import com.opera.android.R;

/**
 * Shows a non-cancelable alert whose message is the exit message format filled with the short app
 * name. Its only button runs BrowserActivity$4, which ends the process.
 */
final class ExitDialogRunner
	implements Runnable
{

	ExitDialogRunner(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}

	public final void run()
	{
		// Skipped when the activity is already finishing, so no dialog is attached to a window
		// that is going away.
		if (!activity.isFinishing())
		{
			Resources resources = activity.getResources();
			String s = resources.getString(R.string.exit_dialog_message_format, new Object[] {
				resources.getString(R.string.app_name_short)
			});
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
			builder.setTitle(android.R.string.dialog_alert_title);
			builder.setMessage(s);
			builder.setCancelable(false);
			builder.setPositiveButton(0x104000a, new BrowserActivity$4(activity));
			builder.show();
		}
	}

	private final BrowserActivity activity;
}
