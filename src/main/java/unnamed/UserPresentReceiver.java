/*
 * On each broadcast it receives, it marks the news bar controller's screen as on. It starts
 * NewsBarService only when that controller already holds a notification, so with no notification
 * nothing is started. The byte constructor argument is not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.opera.android.news.push.NewsBarService;

/**
 * When the user unlocks the device, shows the news bar notification again, so it carries the
 * latest news.
 */
public final class UserPresentReceiver extends BroadcastReceiver {
    public UserPresentReceiver(byte unused) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NewsBarController controller = NewsBarController.getInstance();
        controller.screenOn = true;
        if (controller.getNotification() != null) {
            context.startService(new Intent(context, NewsBarService.class));
        }
    }
}
