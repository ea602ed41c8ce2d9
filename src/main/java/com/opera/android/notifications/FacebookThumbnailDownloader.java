/*
 * Resolves thumbnail image files for notifications from an on-disk cache in the app cache
 * directory and downloads missing ones in a background worker. On a cache hit, enqueueDownload
 * returns the path at once. Otherwise it puts the notification and URL in the static pending queue
 * for its work name and enqueues a unique WorkManager request; the inherited doWork then drains
 * that queue through downloadThumbnail. downloadThumbnail fetches on a shared pool, waiting 10
 * seconds and then once more for 20, and reports each result to ThumbnailListener by notification.
 * cacheLock guards the static thumbCache, whose entries are reordered on each hit.
 */
package com.opera.android.notifications;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ErrorReporter;
import unnamed.NonFatalError;
import unnamed.PageLoader;
import unnamed.ServiceLocator;
import unnamed.ThumbCache;
import unnamed.ThumbnailFetcher;
import unnamed.ThumbnailListener;
import unnamed.WorkManagerSetup;
import unnamed.WorkRequestSpec;

public class FacebookThumbnailDownloader extends UniqueBatchingWorker {

    /**
     * Created lazily in getCachedPath under cacheLock; downloadThumbnail adds to it only after its
     * own getCachedPath call has created it.
     */
    private static ThumbCache thumbCache;
    private static final Object cacheLock = new Object();
    private static final ExecutorService downloadPool;

    static {
        // Created at class load and shared by every worker instance.
        downloadPool = ServiceLocator.getNavigationHost().createPool(
                "facebook-thumbnail-download-pool",
                1, 30);
    }

    protected final PageLoader pageLoader;

    public FacebookThumbnailDownloader(Context context, WorkerParameters params) {
        super(context, params);
        this.pageLoader = ServiceLocator.getPageLoader();
    }

    private static File thumbFile(String url) {
        // The name depends only on url.hashCode(), so a given URL always maps to the same file,
        // and distinct URLs with equal hashes map to one file; the directory is created here if
        // absent.
        return new File(ensureCacheDir(), "thumb_" + url.hashCode());
    }

    /**
     * Returns null if the wait is interrupted or the fetch threw; only a timeout propagates, so
     * the caller can wait again on the same future.
     */
    private static File awaitFile(Future<File> future, int timeoutSeconds) throws TimeoutException  {
        try {
            return future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    private static final String describe(Object o) {
        return o == null ? "null" : "non-null";
    }

    /** Returns the absolute path of the cached thumbnail.
     *  @return  null if the thumbnail is not cached yet; a download is then enqueued */
    public static String enqueueDownload(String notification, String url) {
        // A cache hit returns here with nothing queued.
        String path = getCachedPath(url);
        if (path == null) {
            Data inputData = new Data.Builder()
                    .put("notification", notification)
                    .put("profile_picture_url", url)
                    .build();
            // The spec's fields are copied out below: keepExisting picks the KEEP or REPLACE
            // policy, and keepAliveMillis is forwarded to the worker's input.
            WorkRequestSpec spec = new WorkRequestSpec(
                    FacebookThumbnailDownloader.class, "FacebookThumbnailDownloader", inputData);
            Class workerClass = spec.workerClass;
            String workName = spec.workName;
            Data workData = spec.inputData;
            Constraints constraints = spec.constraints;
            boolean keepExisting = spec.keepExisting;
            long keepAliveMillis = spec.keepAliveMillis;

            BlockingQueue<Data> pendingWork;
            // This map is shared with UniqueBatchingWorker.doWork, which reads it under the same
            // lock; a queue is created on first use for each work name.
            synchronized (UniqueBatchingWorker.pendingQueues) {
                pendingWork = UniqueBatchingWorker.pendingQueues.get(workName);
                if (pendingWork == null) {
                    pendingWork = new LinkedBlockingDeque<>();
                    UniqueBatchingWorker.pendingQueues.put(workName, pendingWork);
                }
            }

            try {
                // The item is queued before the request is enqueued, so a worker that starts at
                // once already finds it; an interrupt returns null without enqueuing work.
                pendingWork.put(workData);
            } catch (InterruptedException ie) {
                return null;
            }

            // The request carries only the work name and keep-alive; the notification and URL
            // travel through the in-memory queue, so they exist only within this process.
            Data.Builder workInput = new Data.Builder().put("work_name", workName);
            workInput.put("keep_alive", keepAliveMillis);
            Data workInputData = workInput.build();
            OneTimeWorkRequest.Builder uniqueWork = new OneTimeWorkRequest.Builder(workerClass);
            uniqueWork.setInputData(workInputData);
            if (constraints != null) {
                uniqueWork.setConstraints(constraints);
            }
            WorkManagerSetup.ensureInitialized(ServiceLocator.getAppContext());
            // With REPLACE, any existing work of this name is replaced; with KEEP, an existing
            // worker keeps draining the queue and this request is not added.
            WorkManager.getInstance().beginUniqueWork(
                    workName,
                    keepExisting ? ExistingWorkPolicy.KEEP : ExistingWorkPolicy.REPLACE,
                    (OneTimeWorkRequest) uniqueWork.build()).enqueue();
        }

        // Null means a download was queued, or queuing was interrupted.
        return path;
    }

    private static String getCachedPath(String url) {
        synchronized(cacheLock) {
            if (thumbCache == null) {
                thumbCache = new ThumbCache();
            }

            // A hit moves the file to the front of thumbCache.entries and updates its modification
            // time; a miss leaves the cache untouched.
            File file = thumbFile(url);
            if (file.exists()) {
                thumbCache.entries.remove(file);
                thumbCache.entries.add(0, file);
                file.setLastModified(System.currentTimeMillis());
                return file.getAbsolutePath();
            } else {
                return null;
            }
        }
    }

    public static File getCacheDir2() {
        return ensureCacheDir();
    }

    private static File ensureCacheDir() {
        // Called on every path lookup, so the directory is recreated if it has been removed.
        File dir = new File(ServiceLocator.getAppContext().getCacheDir(), "fb_thumbs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    protected final void downloadThumbnail(Data data) {
        String notification = data.getString("notification");
        String url = data.getString("profile_picture_url");

        if (notification != null && url != null) {
            // Checked again because the file may have arrived since enqueueDownload ran, for
            // example when the same URL was queued twice.
            String cached = getCachedPath(url);
            if (cached == null) {
                File file = thumbFile(url);

                // The first wait is 10 seconds; after one timeout an empty result is reported and
                // the wait is extended once by 20, so at most 30 seconds pass before the fetch is
                // cancelled.
                int waitTime = 10;
                boolean retrying = false;

                Future<File> fut = downloadPool.submit(new ThumbnailFetcher(file, url));
                File f = null;
                for (;;) {
                    try {
                        f = awaitFile(fut, waitTime);
                        break;
                    } catch (TimeoutException te) {
                        if (!retrying) {
                            // report an empty result while the download is still running
                            ThumbnailListener.onResult(notification, "");

                            retrying = true;
                            waitTime = 20;

                            continue;
                        }

                        // A second timeout cancels the fetch with interruption; retrying stays
                        // true, so no second empty result is sent below.
                        fut.cancel(true);
                        f = null;
                        break;
                    }
                }

                // f is null after a failure, an interruption or the second timeout, and a returned
                // file that does not exist counts as a failure too.
                if (f != null && f.exists()) {
                    // Put results of a download in to the cache
                    synchronized(cacheLock) {
                        // thumbCache is non-null here because the getCachedPath call above created
                        // it.
                        thumbCache.add(f);
                    }

                    ThumbnailListener.onResult(notification, f.getAbsolutePath());
                } else if (!retrying) {
                    // report an empty result, no thumbnail is available
                    ThumbnailListener.onResult(notification, "");
                }
            } else {
                // Cache hit: report the existing path.
                ThumbnailListener.onResult(notification, cached);
            }
        } else {
            // A missing notification or URL is reported as a non-fatal error that says which one
            // was absent, without including either value.
            StringBuilder sb = new StringBuilder("FB_THUMBS: notif is ").append(describe(notification));
            sb.append(", url is ").append(describe(url));
            ErrorReporter.report(new NonFatalError(sb.toString()));
        }
    }

}
