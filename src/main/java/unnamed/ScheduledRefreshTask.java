/*
 * When the location helper reports a deferred deep link, schedules its handling through
 * ThumbnailCallback with a deadline fixed at run time.
 */
package unnamed;

import android.os.SystemClock;

final class ScheduledRefreshTask implements Runnable {

    @Override
    public final void run() {
        if (AppServices.createLocationHelper().hasDeferredDeepLink()) {
            // The deadline uses the elapsed-realtime clock, which wall-clock changes do not
            // affect. For example, 5000 ms now plus a 3000 ms timeout gives 8000.
            long deepLinkTimeoutMs = SystemClock.elapsedRealtime() + BrowserActivity.deepLinkTimeoutMillis;
            ThumbnailCallback.schedule(() -> BrowserActivity.handleDeferredDeepLink(deepLinkTimeoutMs), 0x2000000);
        }
    }

    private final BrowserActivity activity;

    ScheduledRefreshTask(BrowserActivity activity) {
        this.activity = activity;
    }
}
