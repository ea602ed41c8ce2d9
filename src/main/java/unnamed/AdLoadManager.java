/*
 * Matches ad items to queued ads and swaps them in. loadNext asks the policy for an available item
 * and gives it to the ad at the front of the pending queue. When no item is available, it asks the
 * policy to fetch one and hands it on in the same way when it arrives. startLoad checks with the
 * policy, starts the ad and posts an AdLoadTask2 that performs the replacement later. The loading
 * set and the pending queue are shared with that task and with removeAd.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Set;
import java.util.WeakHashMap;

final class AdLoadManager {

    final AdPolicy policy;

    final AdCache loader;

    final AdUnitProvider adUnitProvider;

    /**
     * Backed by a WeakHashMap, so being in this set does not keep an ad reachable.
     */
    final Set<LoadedAd> loading;

    /**
     * Ads wait here in FIFO order, and loadFromQueue takes the one at the front.
     */
    final Deque<LoadedAd> pending;

    final AdLoadConfig config;

    private AdLoadManager(AdCache loader, AdLoadConfig config, AdPolicy policy) {
        this.loader = loader;
        this.loading = Collections.newSetFromMap(new WeakHashMap<>());
        this.pending = new ArrayDeque<>();
        this.config = config;
        this.policy = policy;
        this.adUnitProvider = new AdUnitConfig(this.config.adUnitId, (byte) 0);
    }

    AdLoadManager(AdCache loader, AdLoadConfig config, AdPolicy policy, byte unused) {
        this(loader, config, policy);
    }

    /** Forgets the ad, whether it is still queued or already known. */
    static boolean removeAd(AdLoadManager manager, LoadedAd ad) {
        // The non-short-circuit | removes the ad from both collections even when the queue already
        // held it. The result is true if either collection held it.
        return manager.pending.remove(ad) | manager.loading.remove(ad);
    }

    /** Hands an available item to a queued ad, or fetches one when none is available. */
    final void loadNext() {
        if (!policy.shouldLoad()) {
            return;
        }
        // Carries this manager and, once a LoadStateListener has run, the ad that replaced the
        // queued one.
        AdLoadState state = new AdLoadState(this, (byte) 0);
        AdItem slot = state.loader.policy.nextItem(state.loader.adUnitProvider);
        if (slot != null) {
            if (!state.loader.loadFromQueue(slot, new LoadStateListener(state))) {
                // No queued ad took the item
                slot.report();
            }
        } else {
            // No item is available, so the policy fetches one. accept gives it to the ad recorded
            // in state if there is one, otherwise to the front of the queue, and returns whether
            // it was taken. Fetch errors are ignored.
            state.loader.policy.fetch(
                    new AdFetchListener() {
                        @Override
                        public void onFetchError(String error) {
                        }

                        @Override
                        public boolean accept(AdItem item) {
                            if (state.ad != null) {
                                return state.loader.startLoad(item, state.ad, null);
                            } else {
                                return state.loader.loadFromQueue(item, null);
                            }
                        }
                    },
                    state.loader.adUnitProvider,
                    new AdSlotResult(state.loader.config.adUnitId, state.loader.config.placement));
        }
    }

    /** Returns false if the ad may not be replaced by the item. */
    final boolean startLoad(AdItem slot, LoadedAd ad, AdReplaceListener listener) {
        // A refusal leaves the ad untouched, and loadNext then reports the item.
        if (!policy.canReplace(ad, slot, null, config.adUnitId)) {
            return false;
        }
        ad.start();
        // The swap runs later on the posted task, so true means it was scheduled, not that it is
        // done.
        ThreadChecker.post(new AdLoadTask2(this, slot, ad, listener));
        return true;
    }

    final boolean loadFromQueue(AdItem slot, AdReplaceListener listener) {
        // The ad leaves the queue before the policy check, so if startLoad refuses it, it is not
        // put back.
        LoadedAd removed = pending.pollFirst();
        if (removed == null) {
            return false;
        }
        return startLoad(slot, removed, listener);
    }
}
