/*
 * Keeps the news bar notification from NewsBarController posted through a ForegroundNotifier, and
 * listens for user-present and screen-off broadcasts while the service exists. onCreate registers
 * both receivers and records them in a list, and onDestroy unregisters each one and stops the
 * notifier. On each start command the service either posts the controller's notification under id
 * 1337, or, when there is none and none has been shown yet, reports a non-fatal error, posts a
 * minimal placeholder under the same id and stops itself.
 */
package com.opera.android.news.push;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.opera.android.R;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReporter;
import unnamed.ForegroundNotifier;
import unnamed.NewsBarController;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.NonFatalError;
import unnamed.ScreenOffReceiver;
import unnamed.UserPresentReceiver;

public final class NewsBarService extends Service {
    /**
     * Holds every receiver registered through registerTrackedReceiver so that onDestroy can
     * unregister each one.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
    private final ForegroundNotifier notifier = new ForegroundNotifier("NewsBarService", this);
    /**
     * Set once a real notification has been posted. After that, a start with a null notification
     * leaves things as they are and keeps START_STICKY.
     */
    private boolean notificationShown;

    private void registerTrackedReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        receivers.add(broadcastReceiver);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service and it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerTrackedReceiver(new UserPresentReceiver((byte) 0), new IntentFilter(Intent.ACTION_USER_PRESENT));
        registerTrackedReceiver(new ScreenOffReceiver((byte) 0), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();

        notifier.stop();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = START_STICKY;

        Notification notification = NewsBarController.getInstance().getNotification();
        if (notification == null && !notificationShown) {
            ErrorReporter.report(new NonFatalError("NewsBarService started with no notification"),
                    1);

            // Post a minimal placeholder notification, then stop the service.
            NotificationBuilder silent = new NotificationBuilder(this, NotificationChannels.NEWS_BAR.id)
                    .setSmallIcon(R.drawable.app_icon);
            silent.priority = Notification.PRIORITY_MIN;
            silent.category = "status";

            // The placeholder is posted before stopSelf, under the same id 1337 that is used for
            // real notifications.
            notifier.start(1337, silent.setContentText("").build());

            stopSelf();
            result = START_NOT_STICKY;
        } else if (notification != null) {
            notificationShown = true;
            notifier.start(1337, notification);
        }

        return result;
    }
}
