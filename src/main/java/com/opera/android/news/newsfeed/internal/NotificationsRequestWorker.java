package com.opera.android.news.newsfeed.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * Asks the news server for notifications once a day. The news server is not part of this
 * build: this plain stand-in keeps the schedule and asks nothing.
 */
public class NotificationsRequestWorker extends Worker {
    private static final String NAME = "news-notifications-request";

    public NotificationsRequestWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void schedule() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationsRequestWorker.class, 1, TimeUnit.DAYS)
                .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
