/*
 * Decides whether to show a non-cancelable dialog offering to uninstall a fixed package, and
 * stores the user's answer in the data-migration preferences. Accepting posts a delete intent on
 * the EventBus. Declining postpones the next prompt by 3 days, then by 7 days, and a third decline
 * stops the prompt for good. A postpone count and a next date carry this state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.R;
import java.util.concurrent.TimeUnit;

public final class HousekeepingPrompt {
    private static final long MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1L);
    /**
     * The index is the number of earlier postpones: the first decline waits 3 days, the second 7.
     */
    static final long[] postponeIntervals = new long[]{3L * MILLIS_PER_DAY, 7L * MILLIS_PER_DAY};
    /**
     * This is two, so the prompt can be declined at most three times.
     */
    static final int MAX_POSTPONES = postponeIntervals.length;

    static void setPostponeCount(int count) {
        ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION).edit().putInt("housekeeping_postpone_count", count).apply();
    }

    static void setNextDate(long date) {
        ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION).edit().putLong("housekeeping_next_date", date).apply();
    }

    public static boolean showIfNeeded(final Activity activity) {
        boolean shouldShow;
        // With no stored date, the default -1 is always in the past, so a first check passes once
        // the device and network conditions hold; a count of 3 or more blocks the prompt.
        if (DeviceKeys.isAvailable() && NetworkUtils.isConnected() && getPostponeCount() <= MAX_POSTPONES && System.currentTimeMillis() > ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION).getLong("housekeeping_next_date", -1L)) {
            shouldShow = true;
        } else {
            shouldShow = false;
        }

        if (shouldShow) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    // -1 is DialogInterface.BUTTON_POSITIVE; any other button counts as a
                    // postpone.
                    if (which == -1) {
                        Uri uri = Uri.parse("package:com.opera.mini.android");
                        Intent intent = new Intent("android.intent.action.DELETE", uri);
                        EventBus.post(new IntentAction(intent, true));
                    } else {
                        int count = getPostponeCount();
                        // Trace: count 0 sets now plus 3 days, count 1 sets now plus 7 days, and
                        // count 2 clears the date.
                        if (count < MAX_POSTPONES) {
                            long now = System.currentTimeMillis();
                            setNextDate(postponeIntervals[count] + now);
                        } else {
                            clearNextDate();
                        }

                        // After the third decline the count reaches 3, above MAX_POSTPONES, so the
                        // cleared date never brings the prompt back.
                        setPostponeCount(count + 1);
                    }

                }
            };
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitle(activity.getString(R.string.housekeeping_title));
            dialog.setMessage(R.string.housekeeping_message);
            dialog.setPositiveButton(R.string.housekeeping_positive, listener);
            dialog.setNegativeButton(R.string.not_now_button, listener);
            dialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor back can close the dialog, so each close goes through
            // one of the two buttons.
            dialog.setCancelable(false);
            dialog.present();
        }

        return shouldShow;
    }

    static void clearNextDate() {
        ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION).edit().remove("housekeeping_next_date").apply();
    }

    static int getPostponeCount() {
        return ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION).getInt("housekeeping_postpone_count", 0);
    }
}
