/*
 * schedule() enqueues a daily periodic job under one unique name and keeps any job already
 * scheduled; doWork fetches the host's /notifications path. Each element of the array is stored
 * whole, as JSON text in the data column, with its id in the key column. Rows with that key are
 * deleted before the insert, which keeps a single row per id.
 */
package com.opera.android.news.newsfeed.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import unnamed.MessageContract;
import unnamed.PrefFiles;
import unnamed.ServiceLocator;
import unnamed.StreamUtils;

/**
 * Asks the news server, set under "news_server_host" in the general preferences, for
 * notifications once a day. The answer is a JSON list of notifications, each with its "id"; each
 * is kept in the newsfeed cache's message rows under its id, replacing an older one with that id.
 * A failed request is tried again later.
 */
public class NotificationsRequestWorker extends Worker {
    private static final String NAME = "news-notifications-request";

    public NotificationsRequestWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void schedule() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationsRequestWorker.class, 1, TimeUnit.DAYS)
                .build();
        // KEEP leaves an existing job of this name untouched, so calling schedule() again does not
        // restart its period.
        WorkManager.getInstance().enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        String host = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getString("news_server_host", "https://news.example");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(host + "/notifications").openConnection();
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return Result.retry();
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = StreamUtils.readFully(in);
            }
            // The body must be a JSON array; an object or malformed text throws JSONException, and
            // the job is retried.
            JSONArray notifications = new JSONArray(text);
            ContentResolver resolver = getApplicationContext().getContentResolver();
            for (int i = 0; i < notifications.length(); i++) {
                JSONObject notification = notifications.getJSONObject(i);
                // An element without an id also throws, after the earlier elements have already
                // been written; a later retry rewrites those rows by id.
                String id = notification.getString("id");
                resolver.delete(MessageContract.CONTENT_URI, "key = ?", new String[]{id});
                ContentValues values = new ContentValues();
                values.put("key", id);
                values.put("data", notification.toString());
                resolver.insert(MessageContract.CONTENT_URI, values);
            }
            return Result.success();
        } catch (IOException | JSONException e) {
            return Result.retry();
        } finally {
            if (connection != null) {
                // Runs on every path, including the early retry after a bad status.
                connection.disconnect();
            }
        }
    }
}
