/*
 * Item filter singleton that casts each item to AdPresenter and accepts it when
 * AdSpaceController.isRenderable is false, that is, when its visibility state is 0.
 */
package unnamed;

/**
 * Accepts ads which are not renderable.
 */
final class DisplayableAdFilter implements ItemFilter {
    static final ItemFilter INSTANCE = new DisplayableAdFilter();

    private DisplayableAdFilter() {
    }

    @Override
    public boolean accept(Object x) {
        return !AdSpaceController.isRenderable((FeedItem) (AdPresenter) x);
    }
}
