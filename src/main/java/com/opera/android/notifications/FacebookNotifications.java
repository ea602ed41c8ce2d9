/*
 * Turns a JSON notification text into a system notification on the Facebook channel, always under
 * the one id 1340, so each call replaces whatever notification this class showed before. show
 * parses the text and builds two broadcasts to FacebookNotificationBroadcastReceiver: a tap
 * broadcast carrying the url, type and show time, and a dismissal broadcast. It adds the decoded
 * picture when there is one, records the notification's "id" under "active_notification_id", and
 * then posts the notification.
 */
package com.opera.android.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;
import unnamed.NonFatalError;
import unnamed.NotificationChannels;
import unnamed.ServiceLocator;

/**
 * Shows a Facebook notification with the picture that FacebookThumbnailDownloader fetched for it.
 * The notification is the text handed to enqueueDownload, a JSON object with its "id", "title",
 * "text", "url" and "type". A tap sends "opera.notification.show" with the URL, the type and the
 * time it was shown to FacebookNotificationBroadcastReceiver, a dismissal sends
 * "opera.notification.deleted"; until then its id is the active notification's. A later picture
 * for the same notification replaces it.
 */
public final class FacebookNotifications {
    private static final int NOTIFICATION_ID = 1340;

    private FacebookNotifications() {
    }

    /** Shows the notification, with the picture file unless the path is empty. */
    public static void show(Context context, String notification, String picturePath) {
        JSONObject json;
        try {
            json = new JSONObject(notification);
        } catch (JSONException e) {
            // Malformed text ends the call after a non-fatal report, so nothing is shown and the
            // stored active id stays as it was.
            ErrorReporter.report(new NonFatalError("FB_NOTIF: " + e.getMessage()));
            return;
        }
        final String id = json.optString("id");
        // optString gives "" for a missing key, so a missing url parses to an empty Uri. The type
        // is read with a null fallback, so a missing type becomes a null extra rather than an
        // empty string. The timestamp is uptime since boot, not wall-clock time.
        Intent show = new Intent(context, FacebookNotificationBroadcastReceiver.class)
                .setAction("opera.notification.show")
                .setData(Uri.parse(json.optString("url")))
                .putExtra("type", json.optString("type", null))
                .putExtra("com.opera.android.TIMESTAMP", SystemClock.uptimeMillis());
        Intent deleted = new Intent(context, FacebookNotificationBroadcastReceiver.class)
                .setAction("opera.notification.deleted");
        // Both pending intents share request code 1340 but differ in action, so they stay
        // distinct. FLAG_UPDATE_CURRENT makes the tap intent carry this call's url, type and
        // timestamp instead of those of an earlier notification.
        Notification.Builder builder = NotificationChannels.newBuilder(context, NotificationChannels.FACEBOOK.id)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(json.optString("title"))
                .setContentText(json.optString("text"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, NOTIFICATION_ID, show,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFICATION_ID, deleted,
                        PendingIntent.FLAG_IMMUTABLE));
        // decodeFile returns null for a missing or undecodable file, so a bad path still shows the
        // notification, only without the large icon.
        Bitmap picture = TextUtils.isEmpty(picturePath) ? null : BitmapFactory.decodeFile(picturePath);
        if (picture != null) {
            builder.setLargeIcon(picture);
        }
        ServiceLocator.getPageLoader().withPreferences(preferences -> {
            preferences.edit().putString("active_notification_id", id).apply();
        });
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, builder.build());
    }
}
