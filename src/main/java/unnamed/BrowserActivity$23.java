/*
 * Permission host backed by the activity. It supplies the context, requests one permission at a
 * time with the caller's request code, reports whether to show a rationale, and opens a settings
 * screen for this package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

final class BrowserActivity$23 implements PermissionHost {

	public final Context getContext()
	{
		return activity;
	}

	public final void openSettings(String s)
	{
		try
		{
			Intent intent = new Intent(s);
			// The caller supplies the action string. The data URI is "package:" plus this app's
			// package name. If no activity handles the intent, nothing opens and no error
			// surfaces.
			intent.setData(Uri.parse((new StringBuilder("package:")).append(activity.getPackageName()).toString()));
			activity.startActivity(intent);
		}
		catch (ActivityNotFoundException activitynotfoundexception)
		{ }
	}

	public final void requestPermission(String s, int i)
	{
		ActivityCompat.requestPermissions(activity, new String[] { s }, i);
	}

	public final boolean shouldShowRationale(String s)
	{
		return ActivityCompat.shouldShowRequestPermissionRationale(activity, s);
	}

	final BrowserActivity activity;
	
	BrowserActivity$23(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
