/*
 * Handles three notification broadcast actions and ignores any other action, as well as a null
 * context, intent or action. A "show" action clears the stored active notification id and opens
 * the site activity with the intent's URI. It then posts a display event and a notification event,
 * both carrying the time elapsed since the intent's timestamp. When the bar controller is enabled,
 * it also calls showNotice for the bar button that matches the type. A "deleted" action only
 * clears the stored id. A bar button click maps the button id to an action, an optional URL and a
 * notice flag, opens the page or UI screen, and posts a FacebookActionEvent.
 */
package com.opera.android.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.opera.android.R;

import unnamed.ActivityTarget;
import unnamed.DisplayEvent;
import unnamed.EventBus;
import unnamed.DisplayKind;
import unnamed.EventSource;
import unnamed.FacebookAction;
import unnamed.FacebookActionEvent;
import unnamed.FbBarController;
import unnamed.IntentFactory;
import unnamed.NotificationAction;
import unnamed.NotificationCategory;
import unnamed.NotificationEvent;
import unnamed.ServiceLocator;

public class FacebookNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case "opera.notification.show":
                // The removal runs inside the callback given to withPreferences; apply() commits
                // the edit to disk in the background.
                ServiceLocator.getPageLoader().withPreferences(preferences -> {
                    preferences.edit().remove("active_notification_id").apply();
                });
                Uri data = intent.getData();
                String type = intent.getStringExtra("type");
                // A missing timestamp reads as 0, which the delay computation below treats as
                // unknown.
                long timestamp = intent.getLongExtra("com.opera.android.TIMESTAMP", 0L);

                Intent urlIntent = IntentFactory.create(context, ActivityTarget.FACEBOOK);
                urlIntent.setData(data);
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity.
                urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(urlIntent);

                // The timestamp must come from the uptime clock: for example, timestamp 5000 with
                // uptime 5300 gives a delay of 300 ms, and a zero timestamp gives a delay of 0.
                long delay = timestamp != 0L ? (SystemClock.uptimeMillis() - timestamp) : 0L;
                EventBus.post(new DisplayEvent(EventSource.NOTIFICATION_BAR, DisplayKind.SHOW, delay));
                EventBus.post(new NotificationEvent(
                        NotificationCategory.FACEBOOK, NotificationAction.SHOW).withType(type).withDelay(delay).event);
                FbBarController helper = FbBarController.getInstance();
                // A null type skips the notice entirely; any type not listed falls to the
                // notifications button.
                if (FbBarController.isEnabled() && type != null) {
                    switch (type) {
                        // Both activity types mark the groups button.
                        case "group_activity":
                        case "close_friend_activity":
                            helper.showNotice(context, R.id.fb_bar_groups);
                            break;

                        case "friend":
                            helper.showNotice(context, R.id.fb_bar_friends);
                            break;

                        case "msg":
                            helper.showNotice(context, R.id.fb_bar_messages);
                            break;

                        default:
                            helper.showNotice(context, R.id.fb_bar_notifications);
                            break;
                    }
                }
                break;

            case "opera.notification.deleted":
                ServiceLocator.getPageLoader().withPreferences(preferences -> {
                    preferences.edit().remove("active_notification_id").apply();
                });
                break;
            case "notification.bar.button.click":
                FbBarController helper2 = FbBarController.getInstance();
                // Reads -1 when the extra is missing; any id not listed in the switch below
                // returns through the default branch.
                int buttonID = intent.getIntExtra("button_type", -1);
                // On unsupported devices the click is dropped before the system dialogs are
                // closed.
                if (!FbBarController.isSupported()) {
                    return;
                }
                // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade so the opened
                // screen is visible.
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                String url = null;
                boolean notice = false;
                FacebookAction fba;
                switch (buttonID) {
                    // Home opens the site root without a notice; the other four page buttons also
                    // set notice, so showNotice is called with their own id afterwards.
                    case com.opera.android.R.id.fb_bar_home:
                        fba = FacebookAction.HOME;
                        url = "https://m.facebook.com";
                        break;
                    case com.opera.android.R.id.fb_bar_groups:
                        fba = FacebookAction.GROUP_ACTIVITY;
                        url = "https://m.facebook.com";
                        notice = true;
                        break;
                    case com.opera.android.R.id.fb_bar_friends:
                        fba = FacebookAction.FRIEND_REQUESTS;
                        url = "https://m.facebook.com/friends/center/requests";
                        notice = true;
                        break;
                    case com.opera.android.R.id.fb_bar_messages:
                        fba = FacebookAction.MESSAGES;
                        url = "https://m.facebook.com/messages";
                        notice = true;
                        break;
                    case com.opera.android.R.id.fb_bar_notifications:
                        fba = FacebookAction.NOTIFICATIONS;
                        url = "https://m.facebook.com/notifications";
                        notice = true;
                        break;
                    // The show button launches the activity with a SHOW_UI action and a fixed UI
                    // id instead of a URL, so url stays null and no notice follows.
                    case com.opera.android.R.id.fb_bar_show:
                        Intent showIntent = IntentFactory.create(context, ActivityTarget.FACEBOOK)
                                .setAction("com.opera.android.action.SHOW_UI")
                                .putExtra("com.opera.android.extra.SHOW_UI_ID", 15)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(showIntent);
                        fba = FacebookAction.SHOW_UI;
                        break;
                    default:
                        return;
                }
                // Only the page buttons reach this launch; the show branch has already started its
                // own activity.
                if (url != null) {
                    Intent intent2 = IntentFactory.create(context, ActivityTarget.FACEBOOK)
                            .setData(Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
                if (notice) {
                    helper2.showNotice(context, buttonID);
                }
                // fba is assigned on every branch that reaches this line, because the default
                // branch returns.
                EventBus.post(new FacebookActionEvent(fba));
                break;
        }
    }
}
