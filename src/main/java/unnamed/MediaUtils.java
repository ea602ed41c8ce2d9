/*
 * Formats millisecond durations as clock text and hands playable content to other apps through a
 * chooser. openExternally builds one view intent, lists each matching activity outside this app,
 * and reports failure with a toast and an error event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaUtils {

	private static final String TAG = MediaUtils.class.getSimpleName();

	/**
	 * Formats media duration in human-readable markup
	 */
	public static String formatDuration(long duration) {
		String output;
		// Negative durations print as a placeholder.
		if (duration < 0) {
			output = "--/--";
		} else {
			// Example: 3725000 gives 3725 seconds, so 1 hour, 2 minutes, 5 seconds, printed as
			// 1:02:05.
			long seconds = duration / 1000;
			long sec = seconds % 60;
			long min = seconds / 60 % 60;
			long hour = seconds / 3600;
			Locale loc = Locale.getDefault();
			// From ten hours on, seconds are dropped: 37800000 prints 10:30.
			if (hour >= 10) {
				output = String.format(loc, "%d:%02d", hour, min);
			} else if (hour > 0) {
				output = String.format(loc, "%d:%02d:%02d", hour, min, sec);
			} else if (min > 10) {
				output = String.format(loc, "%02d:%02d", min, sec);
			} else {
				output = String.format(loc, "%d:%02d", min, sec);
			}
		}
		return output;
	}

	public static void openExternally(Context context, ThemeConfig theme, ContentSource source, String message) {
		try {
			Intent intent = null;
			// A finished download opens through its own intent; anything else is viewed by URL.
			if (source.item != null && source.item.getStatus() == DownloadStatus.COMPLETED) {
				intent = DownloadFileNames.createOpenIntent(context, source.item);
			} else {
				String url = source.getUrl();
				if (url != null) {

					intent = new Intent(Intent.ACTION_VIEW);
					// Text with a scheme separator is parsed as a URI; otherwise it is taken as a
					// file path.
					intent.setData(
						url.contains("://") ?
						Uri.parse(url) :
						Uri.fromFile(new File(url)));
					FeatureFlags appconf = FeatureFlags.getInstance();
					String mimeType = source.mimeType;
					// The source's mime type is used only when set and mapping to the same theme;
					// otherwise the theme's mime type is.
					if (TextUtils.isEmpty(mimeType) || theme != appconf.fromMimeType(mimeType)) {
						mimeType = ThemeConfig.getMimeType(theme);
					}
					intent.setDataAndType(intent.getData(), mimeType);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
			}

			ArrayList<Intent> allIntents = new ArrayList<>();
			PackageManager pm = context.getPackageManager();
			if (pm != null && intent != null) {
				List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
				for (ResolveInfo app: apps) {
					// Activities of this app are skipped; entries without activity info stay as
					// unaddressed copies.
					if (app.activityInfo != null
							&& app.activityInfo.packageName.equals(context.getPackageName())) {
						continue;
					}
					Intent copy = new Intent(intent);
					if (app.activityInfo != null)
						copy.setClassName(app.activityInfo.packageName, app.activityInfo.name);
					allIntents.add(copy);
				}
			}

			if (allIntents.isEmpty()) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				ErrorCodeEvent.post(ToastType.OPEN_FAILED);
			} else {
				// The first app becomes the chooser's main intent and the rest are passed as
				// initial intents.
				Intent mainIntent = allIntents.remove(0);
				Intent title = Intent.createChooser(mainIntent, null);
				Intent[] stuff = allIntents.toArray(new Intent[allIntents.size()]);
				title.putExtra(Intent.EXTRA_INITIAL_INTENTS, stuff);
				// Starting an activity from a non-Activity context needs a new task.
				if (!(context instanceof Activity))
					title.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(title);
			}
		} catch (Exception e) {
			// Any failure while building or starting the intent is reported rather than thrown.
			ErrorReporter.report(e);
		}
	}
}
