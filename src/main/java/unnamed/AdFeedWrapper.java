/*
 * Delegates every Feed method to the wrapped feed and also holds the tracker, loader reference and
 * config binding. The constructor registers the tracker as an observer of the wrapped feed, so it
 * sees item changes from construction on; nothing here removes it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A feed of the first ads version: the items of the wrapped feed, with the tracker observing them
 * and the binding keeping its config.
 */
class AdFeedWrapper implements Feed {
    /**
     * Package-visible and final; all four are set once in the constructor.
     */
    final Feed feed;
    final FeedAdTracker tracker;
    final FeedLoaderRef loaderRef;
    final ConfigBinding binding;

    AdFeedWrapper(Feed feed, FeedAdTracker tracker, FeedLoaderRef loaderRef, ConfigBinding binding) {
        this.feed = feed;
        this.tracker = tracker;
        this.loaderRef = loaderRef;
        this.binding = binding;
        feed.addObserver(tracker);
    }

    @Override
    public final List<ListItem> getItems() {
        // Returns what the wrapped feed returns; the wrapper adds no items of its own.
        return this.feed.getItems();
    }

    @Override
    public final int getItemCount() {
        return this.feed.getItemCount();
    }

    @Override
    public final int getKind() {
        return this.feed.getKind();
    }

    @Override
    public final ListLifecycle getLifecycle() {
        return this.feed.getLifecycle();
    }

    @Override
    public final void onAttached(RecyclerView recyclerView) {
        this.feed.onAttached(recyclerView);
    }

    @Override
    public final void addListChangeListener(ListChangeListener listener) {
        this.feed.addListChangeListener(listener);
    }

    @Override
    public final void removeListChangeListener(ListChangeListener listener) {
        this.feed.removeListChangeListener(listener);
    }

    @Override
    public final void addObserver(ItemObserver observer) {
        // Observers go onto the wrapped feed itself, so they and the tracker get the same
        // notifications.
        this.feed.addObserver(observer);
    }

    @Override
    public final void removeObserver(ItemObserver observer) {
        this.feed.removeObserver(observer);
    }

    @Override
    public final Section leadingSection() {
        return this.feed.leadingSection();
    }

    @Override
    public final Section trailingSection() {
        return this.feed.trailingSection();
    }
}
