/*
 * load hands the decode of a file to one background thread and keeps the Future in pending, under
 * a new ThumbnailRequest. The decoded bitmap is posted to the main looper, where deliver drops it
 * unless the request is still pending, and otherwise calls the callback. cancel removes the entry
 * and interrupts the future. After either removal, notifyIfLoaded tells every listener once
 * pending is empty. The class lock guards pending and listeners, but listeners and callbacks are
 * called outside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the thumbnails of the speed dial from their files on a background thread, scaled down to
 * the size asked for, and hands them over on the UI thread. Listeners hear when no load is left.
 */
public final class ThumbnailLoader {
    /**
     * A single thread, so decodes run one at a time in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * ThumbnailRequest does not override equals or hashCode, so entries are found by object
     * identity.
     */
    private static final Map<ThumbnailRequest, Future<?>> pending = new HashMap<>();
    private static final List<ThumbnailListener> listeners = new ArrayList<>();
    private static boolean debugEnabled;

    private ThumbnailLoader() {
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /** True when no thumbnail is loading. */
    public static synchronized boolean isLoaded() {
        return pending.isEmpty();
    }

    public static synchronized void addListener(ThumbnailListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(ThumbnailListener listener) {
        listeners.remove(listener);
    }

    /** Starts loading the image file at path for a width by height view; priority is unused here. */
    public static synchronized ThumbnailRequest load(Context context, String path, int width, int height,
            int priority, ThumbnailCallback callback) {
        ThumbnailRequest request = new ThumbnailRequest();
        // load holds the class lock across submit and put, and deliver takes the same lock, so
        // deliver always finds the entry unless cancel removed it first.
        pending.put(request, EXECUTOR.submit(() -> {
            Bitmap bitmap = decode(path, width, height);
            // decodeFile returns null when the file cannot be decoded, and that null is passed on
            // to the callback unchanged.
            HANDLER.post(() -> deliver(request, bitmap, callback));
        }));
        return request;
    }

    public static synchronized void cancel(ThumbnailRequest request) {
        Future<?> future = pending.remove(request);
        if (future != null) {
            // cancel(true) interrupts a decode that is still running. If the result was already
            // posted, deliver finds no entry and skips the callback.
            future.cancel(true);
            notifyIfLoaded();
        }
    }

    private static void deliver(ThumbnailRequest request, Bitmap bitmap, ThumbnailCallback callback) {
        synchronized (ThumbnailLoader.class) {
            // A null here means cancel ran first, so neither the callback nor the listeners hear
            // about this load.
            if (pending.remove(request) == null) {
                return;
            }
        }
        // This runs on the main thread and outside the lock, so a callback may call load or cancel
        // again.
        callback.onThumbnailLoaded(bitmap, false);
        notifyIfLoaded();
    }

    private static void notifyIfLoaded() {
        List<ThumbnailListener> toNotify;
        synchronized (ThumbnailLoader.class) {
            if (!pending.isEmpty()) {
                return;
            }
            // A copy is taken so that listeners can add or remove themselves while being notified,
            // without holding the lock.
            toNotify = new ArrayList<>(listeners);
        }
        for (ThumbnailListener listener : toNotify) {
            listener.onThumbnailsLoaded();
        }
    }

    /**
     * The first pass reads only the image size. The sample doubles while a further halving still
     * leaves both sides at least the asked size. For example, a 1000x800 file with a 200x150
     * target goes 1 to 2 (500x400) to 4 (250x200) and stops at 8 (125 < 200), so the bitmap
     * decodes at about 250x200. A width or height of 0 or less keeps sample at 1, which means full
     * size.
     */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
                && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
