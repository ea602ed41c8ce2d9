package unnamed;

/**
 * Fills the ad slots of a container with ads from the slot store: an ad that can present itself
 * is offered to the selection listener, and goes back to the store when it is not taken.
 */
final class CardProvider implements AdSource {
    final AdContainer container;
    final SlotStore store;
    final PlacementHandle handle;
    final AdItemPool pool;
    final AdSettings settings;
    final SlotConfig slotConfig;
    final ItemTypeResolver resolver;
    final int mode;

    CardProvider(AdContainer container, SlotStore store, PlacementHandle handle, ItemTypeResolver resolver,
                 int mode) {
        this(container, store, handle, null, null, null, resolver, mode);
    }

    CardProvider(AdItemPool pool, AdSettings settings, SlotConfig slotConfig, ItemTypeResolver resolver,
                 int mode) {
        this(null, null, null, pool, settings, slotConfig, resolver, mode);
    }

    private CardProvider(AdContainer container, SlotStore store, PlacementHandle handle, AdItemPool pool,
                         AdSettings settings, SlotConfig slotConfig, ItemTypeResolver resolver, int mode) {
        this.container = container;
        this.store = store;
        this.handle = handle;
        this.pool = pool;
        this.settings = settings;
        this.slotConfig = slotConfig;
        this.resolver = resolver;
        this.mode = mode;
    }

    @Override
    public final AdViewModel getRequest() {
        return null;
    }

    @Override
    public final void setSelectionListener(AdSelectionListener selectionListener) {
        AdItem ad = this.store != null ? this.store.take() : null;
        if (ad instanceof PresentableAd) {
            AdPresenter presenter = ((PresentableAd) ad).createPresenter(this.resolver.size, null, null);
            if (!selectionListener.onAdSelected(presenter)) {
                this.store.add(ad);
            }
        } else {
            if (ad != null) {
                this.store.add(ad);
            }
            selectionListener.onAdSelected(null);
        }
    }

    @Override
    public final boolean canReplace(AdListItem oldAd, AdListItem newAd) {
        return oldAd.isReplaceable() && (oldAd.ad == null || oldAd.isStale());
    }

    /**
     * A deferred provider waits while its store is empty.
     */
    @Override
    public final boolean isPaused() {
        return this.mode == Mode.MODE_DEFERRED && (this.store == null || this.store.size() == 0);
    }
}
