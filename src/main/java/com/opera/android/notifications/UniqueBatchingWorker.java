/*
 * Base worker that drains an in-memory queue of input items, shared with the enqueueing code
 * through the static pendingQueues map and keyed by work name. doWork finds the queue named in its
 * input and hands each item to downloadThumbnail. It stops once no item arrives within the
 * keep-alive time or the thread is interrupted, and it returns success on every path.
 */
package com.opera.android.notifications;

import android.content.Context;

import android.support.v4.util.ArrayMap;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;


public abstract class UniqueBatchingWorker extends Worker {

    /**
     * Default of 10000 ms, used when the input has no Long keep_alive value.
     */
    private static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10);

    protected abstract void downloadThumbnail(Data data);

    public UniqueBatchingWorker(Context context, WorkerParameters workDefinition) {
        super(context, workDefinition);
    }

    public static long getKeepAliveMillis() {
        return keepAliveMillis;
    }

    /**
     * Guarded by synchronizing on the map itself, both here and in the enqueueing code, since
     * ArrayMap is not thread-safe on its own.
     */
    static final Map<String, BlockingQueue<Data>> pendingQueues = new ArrayMap<String, BlockingQueue<Data>>();

    @Override
    public final Result doWork() {
        String workName = getInputData().getString("work_name");

        if (workName == null) {
            // Orphaned worker
            return Result.success();
        }

        BlockingQueue<Data> queue;
        synchronized (pendingQueues) {
            queue = pendingQueues.get(workName);
        }

        if (queue == null) {
            return Result.success();
        }

        Data myWork;

        long keepAliveMillis = getKeepAliveMillis();
        // The raw map is read so that only a Long value overrides the default; for example, a
        // keep_alive of 5000L makes the worker finish after 5 seconds without a new item.
        Object config = getInputData().getKeyValueMap().get("keep_alive");

        if (config instanceof Long) {
            keepAliveMillis = (Long) config;
        }

        // Process queued items until none arrives within the keep-alive time.
        try {
            // Items queued while this loop is still polling are handled by this same run.
            while ((myWork = queue.poll(keepAliveMillis, TimeUnit.MILLISECONDS)) != null) {
                downloadThumbnail(myWork);
            }
        } catch (InterruptedException e) {
            // Interrupted: stop processing and finish.
        }

        return Result.success();
    }
}
