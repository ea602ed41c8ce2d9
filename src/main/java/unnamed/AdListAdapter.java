/*
 * Wraps an item list source so it serves as an ad-bearing feed: item count and items come from the
 * host controller's list, observers go to the host's ad pool, and list-change listeners and
 * lifecycle calls are forwarded to the wrapped source. Each lifecycle step also drives the host,
 * starting, stopping or detaching its ad units, attaching or detaching the placer and refreshing
 * ads. The constructor hooks the host's space set to the source, and onDestroy undoes that and
 * unhooks the host from the ad config.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdListAdapter implements AdSourcePair, Feed, ListLifecycle
{
    private final ItemListSource delegate;
    private final LazyHolder<LoadedSection> primaryTrack;
    private final LazyHolder<LoadedSection> secondaryTrack;
    private final FeedListObserver listeners;
    private final AdSpaceController host;

    AdListAdapter(final ItemListSource delegate, final AdSpaceController host) {
        this.delegate = delegate;
        // Two ListLoader instances over the same source, differing only in the boolean flag;
        // primarySection and secondarySection each return the section held by one of them.
        this.primaryTrack = new ListLoader(this, delegate, true);
        this.secondaryTrack = new ListLoader(this, delegate, false);
        this.listeners = host.adPool;
        this.host = host;
        // Registering the host's space set lets it follow the source's list changes; onDestroy
        // removes it again, so a destroyed adapter stops updating the host.
        delegate.addListChangeListener(this.host.spaceSet);
    }

    @Override
    public final Section secondarySection() {
        return this.secondaryTrack.get();
    }

    @Override
    public final void onAttached(final RecyclerView recyclerView) {
    }

    @Override
    public final void addListChangeListener(final ListChangeListener listener) {
        this.delegate.addListChangeListener(listener);
    }

    @Override
    public final void addObserver(final ItemObserver observer) {
        this.listeners.addObserver(observer);
    }

    @Override
    public final void reload(final Consumer<Boolean> callback) {
        // A source without a lifecycle simply skips forwarding; the same null check guards every
        // lifecycle method below.
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.reload(callback);
        }
    }

    @Override
    public final Section primarySection() {
        return this.primaryTrack.get();
    }

    @Override
    public final void removeListChangeListener(final ListChangeListener listener) {
        this.delegate.removeListChangeListener(listener);
    }

    @Override
    public final void removeObserver(final ItemObserver observer) {
        this.listeners.removeObserver(observer);
    }

    @Override
    public final int getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final ListLifecycle getLifecycle() {
        return this;
    }

    @Override
    public final int getItemCount() {
        // Count and items come from the host's list, which the factory seeded from a copy of the
        // source's items, so they reflect the host's edits rather than the source's own list.
        return this.host.items.size();
    }

    @Override
    public final List<ListItem> getItems() {
        // Read-only view; changes to the list go through the host.
        return Collections.<ListItem>unmodifiableList(this.host.items);
    }

    @Override
    public final void onStart() {
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onStart();
        }
        final Iterator<AdUnit> iterator = this.host.getAdUnits().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    @Override
    public final void onRefresh() {
        final AdSpaceController host = this.host;
        // Refresh reloads ads for every item in the host list, through the accept-all filter,
        // before the source refreshes itself.
        host.refreshAds(host.filterItems(AcceptAllFilter.INSTANCE));
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onRefresh();
        }
    }

    /**
     * The delegate pauses first, then the host detaches its placer and stops running.
     */
    @Override
    public final void onPause() {
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onPause();
        }
        final AdSpaceController host = this.host;
        host.detachPlacer();
        // Kept false while paused; onResume sets it before attaching the placer again.
        host.running = false;
    }

    @Override
    public final void onResume() {
        final AdSpaceController host = this.host;
        host.running = true;
        host.attachPlacer();
        // Resume refreshes only items passing the displayable-ad filter, whereas onRefresh passes
        // every item.
        host.refreshAds(host.filterItems(DisplayableAdFilter.INSTANCE));
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onResume();
        }
    }

    @Override
    public final void onStop() {
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onStop();
        }
        final Iterator<AdUnit> iterator = this.host.getAdUnits().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    @Override
    public final void onDetach() {
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onDetach();
        }
        final Iterator<AdUnit> iterator = this.host.getAdUnits().iterator();
        while (iterator.hasNext()) {
            iterator.next().onDetach();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the space count, then unhooking the space set from the source, the host from
        // the ad config's listeners and detaching the placer leaves the host with no live inputs
        // before the source itself is destroyed.
        this.host.spaceSet.setCount(0);
        final AdSpaceController host = this.host;
        this.delegate.removeListChangeListener(host.spaceSet);
        host.adConfig.listeners.remove(host);
        host.detachPlacer();
        final ListLifecycle lifecycle = this.delegate.getLifecycle();
        if (lifecycle != null) {
            lifecycle.onDestroy();
        }
    }

    @Override
    public final Section leadingSection() {
        // A new leading or trailing section object is made on each call, unlike the primary and
        // secondary sections, which come from the two loaders.
        return new LeadingSection();
    }

    @Override
    public final Section trailingSection() {
        return new TrailingSection();
    }
}
