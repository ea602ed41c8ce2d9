/*
 * Ad loader that refuses a load until a wait has passed since its previous request. The wait has
 * one length after a request that returned ads and another after one that did not.
 */
package unnamed;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class ThrottledAdLoader implements AdLoader2 {
    @NonNull
    final ThrottleConfig config;
    private final long successDelayMillis;
    private final long failureDelayMillis;
    private long lastRequestTime;
    boolean wasLoaded;

    private ThrottledAdLoader(@NonNull final ThrottleConfig config) {
        // -1 marks that no request has been made yet, so the first load always goes through.
        lastRequestTime = -1L;
        this.config = config;
        successDelayMillis = TimeUnit.SECONDS.toMillis(config.successSeconds);
        failureDelayMillis = TimeUnit.SECONDS.toMillis(config.failureSeconds);
    }

    public ThrottledAdLoader(@NonNull final ThrottleConfig config, final byte b) {
        this(config);
    }

    @Override
    public final void load(@NonNull final AdLoadCallback callback) {
        final long lastRequestTime = this.lastRequestTime;
        // The wait before the next request depends on whether the last one returned ads
        final long nextAllowedTime = (wasLoaded ? successDelayMillis : failureDelayMillis) + lastRequestTime;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // With a success wait of 60 s, a last request at 100000 ms and ads returned, the next load
        // is allowed at 160000. A load at 150000 fails, and one at 160000 proceeds.
        if (this.lastRequestTime >= 0L && nextAllowedTime > elapsedRealtime) {
            callback.onAdError(false, "Request too soon", false);
        }
        else {
            // The timestamp is taken before the response arrives, so the wait counts from the
            // start of the request.
            this.lastRequestTime = elapsedRealtime;
            AppServices.getAdRequester().requestAds(config.accessId, config.placementId, AdSize.BIG, new ThrottledLoadCallback(this, callback));
        }
    }

    @Override
    public final boolean isLoading() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
