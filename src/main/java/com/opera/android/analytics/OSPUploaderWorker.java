package com.opera.android.analytics;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.Assertions;
import unnamed.BackoffPolicy;
import unnamed.ExistingWorkPolicy;
import unnamed.PingUploader;
import unnamed.RetryResult;
import unnamed.ServiceLocator;
import unnamed.SuccessResult;
import unnamed.WorkRequest;
import unnamed.WorkRequestBuilder;
import unnamed.WorkResult;
import unnamed.WorkScheduler;

public class OSPUploaderWorker extends Worker {
    /**
     * Initial backoff of 5 s, which is 5000 ms. Under EXPONENTIAL it grows on each retry.
     */
    private static final long backoffDelayMillis = TimeUnit.SECONDS.toMillis(5);

    public OSPUploaderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * The ping sync is cancelled before the unique work is enqueued. REPLACE means a newer
     * schedule supersedes any queued run.
     */
    public static void schedule() {
        WorkRequest request;

        request = new WorkRequestBuilder(OSPUploaderWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelayMillis, TimeUnit.MILLISECONDS)
                .build();

        PingUploader.cancelPingSync();

        Assertions.check(ServiceLocator.getAppContext());
        WorkScheduler.getInstance()
                .enqueueUnique("OSPUploaderWorker",
                        ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }

    @Override
    public final WorkResult doWork() {
        PingUploader.ensurePingSync();

        if (PingUploader.trySync()) {
            return new SuccessResult();
        } else {
            return new RetryResult();
        }
    }
}
