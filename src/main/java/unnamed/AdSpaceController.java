/*
 * Manages the ad slots inside a shared list of feed items for one placement and rebuilds its state
 * whenever the ad config changes. It registers as a config listener in the constructor and derives
 * the active placement types, a refresh handle, an auto-fill flag and an AdPlacer from the config,
 * leaving slot layout to an AdSpaceSet. Empty slots are AdViewModel placeholders; filling one
 * takes an ad from the loader, wraps it in a presenter and swaps it into the list, and every
 * replacement or removal is reported to the adPool observer. Refresh work is posted to the main
 * handler, and the placer is attached to the dispatcher and handle only while running is true.
 */
package unnamed;

import android.os.Handler;

import com.opera.android.ads.config.AdConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the ad spaces in a list of feed items in sync with the ad config and fills them with ads
 * from the cache.
 */
final class AdSpaceController implements AdSpaceHost<AdPlacementKey>, ConfigListener {

    /**
     * A visibility state of 0 counts as not renderable; any other state counts as renderable.
     */
    static boolean isRenderable(FeedItem item) {
        return item.visibility.getState() != 0;
    }

    /**
     * Shared feed list. Positions found here are the positions reported to adPool, so the list and
     * those notifications must change together.
     */
    final List<FeedItem> items;
    final FeedListObserver adPool;
    final Handler mainHandler;
    private final AdEventListener2 premiumListener;
    private final AdEventListener2 defaultListener;
    private final AdLoader loader;
    private final AdDispatcher dispatcher;
    private final AdEventForwarder forwarder;
    final AdSpaceSet<AdPlacementKey> spaceSet;
    final AdConfigManager adConfig;
    private final AdPlacementKey placement;
    private final AdHandleFactory factory;
    final AdViewEventListener strategy;

    /**
     * Decides whether onConfigChanged detaches and reattaches the placer and whether replaceSpace
     * may swap in an ad.
     */
    boolean running = false;
    /**
     * Stays the no-op handle until a config with refresh settings for this placement arrives.
     */
    AdHandle handle = NoOpAdHandle.INSTANCE;
    private AdPlacer placer;
    Set<AdPlacementKey> activeTypes = EnumSet.noneOf(AdPlacementKey.class);

    AdSpaceController(List<FeedItem> items, FeedListObserver adPool, AdEventListener2 premiumListener,
                      AdEventListener2 defaultListener, AdViewEventListener eventListener,
                      AdLoader loader, AdDispatcher dispatcher, AdConfigManager adConfig,
                      AdPlacementKey placement,
                      Handler mainHandler, AdSpaceConfig spaceConfig, AdHandleFactory factory) {
        this.items = items;
        this.adPool = adPool;
        this.premiumListener = premiumListener;
        this.defaultListener = defaultListener;
        this.loader = loader;
        this.dispatcher = dispatcher;

        this.placement = placement;
        this.mainHandler = mainHandler;
        this.adConfig = adConfig;
        this.factory = factory;
        this.strategy = eventListener;
        // Registers for later config changes; the config already present, if any, is applied just
        // below.
        this.adConfig.addListener(this);

        AdsConfig config = this.adConfig.config;
        boolean autoFill = false;
        // With no config yet the defaults stay in place: no active types, the no-op handle, no
        // placer and auto-fill off, until onConfigChanged fills them in.
        if (config != null) {
            activeTypes = activeTypesFor(config);
            handle = handleFor(config);
            autoFill = hasMatchingFlag(config, placement);
            placer = placerFor(config);
        }
        forwarder = new AdEventForwarder(this, eventListener, autoFill);

        AdSpaceConfigCallback listener = new AdSpaceConfigCallback(spaceConfig);
        AdPlacementKey firstPlacement = spaceConfig.placement;

        // The initial slot plan is filtered by spaceConfig's placement, while onConfigChanged
        // filters by this controller's placement.
        SlotPlan initial = config != null ? FeedAdFilter.filter(config.spaces, firstPlacement) : SlotPlan.empty();
        spaceSet = new AdSpaceSet<>(spaceConfig.initialPosition, spaceConfig.spacing, listener, this, initial);
    }

    /**
     * Size of a placeholder ad for the given {@code type}, according to the last ad config.
     */
    private AdSize sizeOf(AdPlacementKey type) {
        AdSize size = null;
        AdsConfig config = adConfig.config;
        if (config != null) {
            size = AdSpaceLookup.sizeFor(type, config.spaces);
        }
        // Falls back to BIG when there is no config, no entry for the type, or the entry leaves
        // the size unspecified.
        if (size == null || size == AdSize.UNSPECIFIED) {
            size = AdSize.BIG;
        }
        return size;
    }

    /**
     * Posting defers the refresh to the main handler's thread instead of running it in the caller.
     */
    static void scheduleRefresh(AdSpaceController controller) {
        controller.mainHandler.post(new RefreshAdsTask(controller));
    }

    static void scheduleSpaceRefresh(AdSpaceController controller, AdViewModel space) {
        // Flagged selected right away, while the refresh is still pending; replaceSpace and
        // refreshSpace clear the flag again.
        space.selected = true;
        controller.mainHandler.post(new ShowAdTask(controller, space));
    }

    /**
     * Whether the config enables auto-fill for the given placement.
     */
    private static boolean hasMatchingFlag(AdsConfig newConfig, AdPlacementKey type) {
        SpaceSettings settings = (SpaceSettings) AdSpaceLookup.find(newConfig.spaces, type);
        return settings != null && settings.autoFill;
    }

    /**
     * Premium placements report through their own listener.
     */
    private AdEventListener2 listenerFor(AdPlacementKey placement) {
        return placement == AdPlacementKey.PREMIUM
                ? premiumListener : defaultListener;
    }

    /**
     * Builds a refreshing handle from the placement's refresh config, or a no-op handle if there is none.
     */
    private AdHandle handleFor(AdsConfig newConfig) {
        // Every call that finds refresh settings adds a new RefreshMonitor to the factory's shared
        // monitor list.
        AdHandle adHandle = NoOpAdHandle.INSTANCE;
        AdPlacementKey key = placement;
        SpaceSettings settings = (SpaceSettings) AdSpaceLookup.find(newConfig.spaces, key);
        if (settings != null && settings.refresh != null) {
            RefreshConfig refreshConfig = settings.refresh;

            AdHandleFactory factory = this.factory;

            RefreshMonitor monitor = new RefreshMonitor(refreshConfig.threshold, factory.timeSource);
            factory.monitors.add(monitor);

            // The poller runs at the config's pollInterval, and the monitor uses the config's
            // threshold with the factory's time source.
            adHandle = new PollingAdHandle(monitor, factory.pollers.create(refreshConfig.pollInterval), (byte) 0);
        }
        return adHandle;
    }

    private AdPlacer placerFor(AdsConfig newConfig) {
        boolean autoFill = hasMatchingFlag(newConfig, placement);
        // No placer is built when the config enables none of this controller's types and auto-fill
        // is off; attachPlacer and detachPlacer then do nothing.
        if (activeTypes.isEmpty() && !autoFill) {
            return null;
        }

        return new AdPlacer(this, activeTypes, autoFill);
    }

    private AdViewModel createSpace(List<AdPlacementKey> spaces) {
        AdViewModel newSpace = null;
        if (!spaces.isEmpty()) {
            // Picks the placement that comes first in priorityOrder; an empty list yields null.
            AdPlacementKey placement = Collections.min(spaces, AdPlacementKey.priorityOrder());
            AdSize size = sizeOf(placement);
            // Premium gets the inline view model; both kinds report through listenerFor and the
            // shared forwarder.
            if (AdPlacementKey.PREMIUM.equals(placement)) {
                newSpace = new InlineAdViewModel(size, listenerFor(placement), forwarder);
            } else {
                newSpace = new AdViewModel(size, listenerFor(placement), forwarder);
            }
            newSpace.placementKey = placement;
            // Visibility changes of the new space are watched by a ScrollAdListener bound to this
            // controller.
            newSpace.visibility.addListener(new ScrollAdListener(this, newSpace, (byte) 0));
        }
        return newSpace;
    }

    /**
     * The placements handled here (the main feed also handles premium) that the config enables.
     */
    private Set<AdPlacementKey> activeTypesFor(AdsConfig config) {
        // Example: for MAIN_FEED the candidates are MAIN_FEED and PREMIUM; if the config enables
        // only PREMIUM, the result holds just PREMIUM.
        EnumSet<AdPlacementKey> customAdTypes = EnumSet.of(placement);
        if (placement == AdPlacementKey.MAIN_FEED) {
            customAdTypes.add(AdPlacementKey.PREMIUM);
        }

        EnumSet<AdPlacementKey> newConfigTypes = EnumSet.noneOf(AdPlacementKey.class);
        for (AdSpaceEntry space : config.spaces) {
            if (space.enabled) {
                newConfigTypes.add(space.placement);
            }
        }
        customAdTypes.retainAll(newConfigTypes);
        return customAdTypes;
    }

    final List<AdUnit> getAdUnits() {
        // Copied into a new list, so callers get a list separate from the one filterItems builds.
        return new ArrayList<AdUnit>(filterItems(AcceptAllFilter.INSTANCE));
    }

    final List<AdModel> getItems() {
        return CollectionUtils.collect(items, AdCastExtractor.INSTANCE);
    }

    /**
     * Returns the items which are {@link AdPresenter}s accepted by {@code filter}.
     */
    final List<AdPresenter> filterItems(ItemFilter<AdPresenter> filter) {
        // getItems maps every item through AdCastExtractor; only the elements that are AdPresenter
        // pass the check below.
        List<AdModel> presenters = getItems();

        List<AdPresenter> outList
                = new ArrayList<>(presenters.size());
        for (FeedItem item : presenters) {
            if (item instanceof AdPresenter) {
                AdPresenter ad = (AdPresenter) item;
                if (filter.accept(ad)) {
                    outList.add(ad);
                }
            }
        }
        return outList;
    }

    @Override
    public void onAdClosed(AdModel ad) {
        // A placeholder without a cached ad has nothing to hand back.
        if (ad.cachedAd == null) {
            return;
        }
        AdItem cachedAd = ad.cachedAd;
        // Reusable ads go back to the dispatcher so another slot can use them; any other ad is
        // marked used.
        if (ad.isReusable()) {
            dispatcher.dispatch(cachedAd, false);
        } else {
            cachedAd.markUsed();
        }
    }

    @Override
    public void onConfigChanged(AdsConfig config) {
        activeTypes = activeTypesFor(config);

        SlotPlan<AdPlacementKey> spaces = FeedAdFilter.filter(config.spaces, placement);
        spaceSet.update(spaces);

        boolean autoFill = hasMatchingFlag(config, placement);
        // Changes auto-fill on the existing forwarder instead of building a new one, so spaces
        // already holding that forwarder see the change.
        forwarder.forwardsEvents = autoFill;

        // The old placer is detached from the old handle first so that it stops getting
        // dispatches, and the old handle stops polling, before both are replaced.
        if (running) {
            detachPlacer();
        }
        handle = handleFor(config);
        placer = placerFor(config);
        if (running) {
            attachPlacer();
        }
    }

    final void replaceSpace(AdViewModel space, AdItem cachedAd, boolean viewable) {
        int position = items.indexOf(space);
        // A replacement needs running to be true and the handle enabled; when the request comes
        // from a view, the space must also be renderable.
        boolean canReplace = running
                && handle.isEnabled() && (!viewable || isRenderable((FeedItem) space));
        // If the space is no longer in the list, replacement is not allowed, or the ad cannot
        // build a presenter, the ad is dispatched back unused.
        if (position < 0 || !canReplace || !(cachedAd instanceof PresentableAd)) {

            dispatcher.dispatch(cachedAd, false);
        } else {
            AdPlacementKey type = space.placementKey;
            AdSize size = sizeOf(type);
            AdEventListener2 listener = listenerFor(type);
            AdPresenter item = ((PresentableAd) cachedAd).createPresenter(size, listener, forwarder);
            item.placementKey = type;

            // The placeholder is released before the list swap. Removing and then adding at the
            // same index leaves every other position unchanged.
            space.release();

            items.remove(position);
            items.add(position, item);

            adPool.notifyReplaced(position, Collections.singletonList(item));

            // After a swap, the ad presenters that are not renderable are collected, and the list
            // CardSorter.dropWorst returns for them goes to refreshAds.
            List<AdPresenter> failedAds = filterItems(UnfetchedAdFilter.INSTANCE);
            refreshAds(CardSorter.dropWorst(failedAds));
        }

        // Cleared on both paths, so the space can be selected again.
        space.selected = false;
    }

    final void refreshSpace(AdViewModel block, boolean viewable) {
        AdPlacementKey type = block.placementKey;
        AdItem cachedAd = loader.loadAd(type);
        if (cachedAd != null) {
            replaceSpace(block, cachedAd, viewable);
        } else {
            // The label is shown on the empty space, and selected is cleared because no
            // replacement happens.
            block.setLabel("No ad in cache for current space");
            block.selected = false;
        }
    }

    /**
     * Works in two passes: first every presenter is swapped for a new empty space of the same
     * placement, or removed when it has no placement key; then each one is closed, so its cached
     * ad is dispatched again or marked used.
     */
    final void refreshAds(List<AdPresenter> items) {
        for (AdPresenter item : items) {
            // The presenter must still be in the list. Positions are looked up for each item,
            // because removals shift the items after them.
            int position = this.items.indexOf(item);
            if (item.placementKey != null) {
                List<AdPlacementKey> movedSpaces = Collections.singletonList(item.placementKey);
                AdViewModel newItem = createSpace(movedSpaces);
                this.items.set(position, newItem);
                adPool.notifyReplaced(position, Collections.singletonList(newItem));
            } else {
                this.items.remove(position);
                adPool.notifyRemoved(position, 1);
            }
        }
        for (AdPresenter item : items) {
            onAdClosed(item);
        }
    }

    /**
     * The placer joins the dispatcher's handlers and listens to the handle, and only then learns
     * the handle's current enabled state.
     */
    final void attachPlacer() {
        if (placer != null) {
            dispatcher.handlers.add(placer);
            handle.addListener(placer);
            placer.onActiveChanged(handle.isEnabled());
        }
    }

    @Override
    public void onAdsClosed(List<AdModel> ads) {
        for (AdModel ad : ads) {
            onAdClosed(ad);
        }
    }

    @Override
    public AdModel newSpace(List spaces) {
        return createSpace(spaces);
    }

    /**
     * Undoes attachPlacer: removes the placer from the dispatcher and sets the handle's listener
     * to null.
     */
    final void detachPlacer() {
        if (placer != null) {
            dispatcher.handlers.remove(placer);
            handle.addListener(null);
        }
    }
}
