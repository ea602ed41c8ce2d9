package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the ad requests of the first ads version with the current fill strategy; strategies that
 * were replaced before they finished wait in the pending list.
 */
final class AdRequestManager {
    final Context context;
    final LazyHolder<AdsState> state;
    final CacheProvider cacheProvider;
    final AdDispatchQueue dispatchQueue;
    final AdSettings settings;
    final List<FillStrategy> pending = new ArrayList<>();
    FillStrategy strategy;
    boolean running;

    AdRequestManager(Context context, FillStrategy strategy, LazyHolder<AdsState> state,
                     CacheProvider cacheProvider, AdDispatchQueue dispatchQueue, AdSettings settings) {
        this.context = context;
        this.strategy = strategy;
        this.state = state;
        this.cacheProvider = cacheProvider;
        this.dispatchQueue = dispatchQueue;
        this.settings = settings;
    }

    final void start() {
        this.running = true;
    }

    /**
     * Stops requesting; pending strategies are finished and dropped.
     */
    final void stop() {
        this.running = false;
        for (FillStrategy pendingStrategy : this.pending) {
            pendingStrategy.finish();
        }
        this.pending.clear();
    }
}
