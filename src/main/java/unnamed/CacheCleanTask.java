/*
 * Runnable that purges expired ads from the cleaner's queue and schedules another run only while
 * ads remain, so the cycle stops once the queue is empty.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.opera.android.ads.preloading.AdCacheCleaner;

public final class CacheCleanTask implements Runnable
{
    @NonNull
    final AdCacheCleaner cleaner;

    private CacheCleanTask(@NonNull final AdCacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    public CacheCleanTask(@NonNull final AdCacheCleaner cleaner, final byte b) {
        this(cleaner);
    }

    @Override
    public final void run() {
        AdCacheCleaner.getCache(this.cleaner).removeFinished();
        if (!AdCacheCleaner.getCache(this.cleaner).isEmpty()) {
            AdCacheCleaner.reschedule(this.cleaner);
        }
    }
}
