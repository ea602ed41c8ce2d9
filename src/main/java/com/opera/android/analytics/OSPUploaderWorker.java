/*
 * Uploads pings in the background through PingUploader. schedule enqueues one uniquely named
 * request that replaces any queued one. doWork reports a retry when the sync fails, so WorkManager
 * runs it again after a growing delay.
 */
package com.opera.android.analytics;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.PingUploader;
import unnamed.ServiceLocator;
import unnamed.WorkManagerSetup;

public class OSPUploaderWorker extends Worker {
    /**
     * First retry waits 5 s; with exponential backoff later retries wait 10 s, 20 s and so on.
     */
    private static final long backoffDelayMillis = TimeUnit.SECONDS.toMillis(5);

    public OSPUploaderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void schedule() {
        OneTimeWorkRequest request;

        request = new OneTimeWorkRequest.Builder(OSPUploaderWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelayMillis, TimeUnit.MILLISECONDS)
                .build();

        PingUploader.cancelPingSync();

        // WorkManager must be set up before getInstance is called.
        WorkManagerSetup.ensureInitialized(ServiceLocator.getAppContext());
        WorkManager.getInstance()
                .beginUniqueWork("OSPUploaderWorker",
                        ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }

    @Override
    public final Result doWork() {
        // Re-arms the sync before trying, so the ping sync is scheduled again whether or not this
        // run succeeds.
        PingUploader.ensurePingSync();

        if (PingUploader.trySync()) {
            return Result.success();
        } else {
            return Result.retry();
        }
    }
}
