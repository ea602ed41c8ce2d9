/*
 * Builds an AdListAdapter and the AdSpaceController behind it for one list source and placement.
 * Each call creates fresh per-list state, an observer pool, an insertion strategy, a main-thread
 * handler, a mutable copy of the source's items, an insertion tracker and a fetch policy, while
 * the space provider, loader, dispatcher, config manager and clock are shared by every adapter
 * this factory makes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.opera.android.ads.config.AdConfigManager;

import java.util.ArrayList;

final class AdListAdapterFactory
{
    private final AdSpaceProvider spaceProvider;
    private final AdLoader loader;
    private final AdConfigManager configManager;
    private final AdDispatcher slotFactory;
    private Clock fetchScheduler;

    AdListAdapterFactory(final AdSpaceProvider spaceProvider, final AdLoader loader, final AdConfigManager configManager, final AdDispatcher slotFactory, final Clock fetchScheduler) {
        this.spaceProvider = spaceProvider;
        this.loader = loader;
        this.configManager = configManager;
        this.slotFactory = slotFactory;
        this.fetchScheduler = fetchScheduler;
    }

    final AdListAdapter createAdapter(final ItemListSource source, final AdPlacementKey adPlacementKey, final AdRequestContext requestContext) {
        final FeedListObserver adPool = new FeedListObserver();
        final InsertionStrategy strategy = new InsertionStrategy();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The copy lets the host and tracker edit the list without touching the source's own list;
        // both receive this same instance.
        final ArrayList list = new ArrayList<>(source.getItems());
        final AdInsertionTracker insertionTracker = new AdInsertionTracker(list, adPool, adPlacementKey);
        final AdFetchPolicy fetchPolicy = new AdFetchPolicy(AdFetchDefaults.DEFAULT, requestContext, this.fetchScheduler);
        // The host gets two space sets: the one for the PREMIUM placement and the one for the
        // requested placement.
        final AdSpaceController host = new AdSpaceController(list, adPool, this.spaceProvider.forPlacement(AdPlacementKey.PREMIUM), this.spaceProvider.forPlacement(adPlacementKey), strategy, this.loader, this.slotFactory, this.configManager, adPlacementKey, handler, insertionTracker, fetchPolicy);
        return new AdListAdapter(source, host);
    }
}
