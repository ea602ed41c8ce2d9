/*
 * Every broadcast this receiver gets makes the shared feed controller refresh; the intent's action
 * is not checked. The constructor's byte argument is not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The clock, date or time zone changed: the feeds, which show times, load again.
 */
final class TimeChangeReceiver extends BroadcastReceiver {
    TimeChangeReceiver(byte unused) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FeedController.getInstance().refresh();
    }
}
