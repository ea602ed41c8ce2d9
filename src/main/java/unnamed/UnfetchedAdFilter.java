/*
 * Item filter singleton that accepts ad presenters whose visibility state is 0, that is, not
 * renderable; replaceSpace uses it to pick presenters to refresh.
 */
package unnamed;

final class UnfetchedAdFilter implements ItemFilter {
    static final ItemFilter INSTANCE = new UnfetchedAdFilter();

    private UnfetchedAdFilter() {
    }

    @Override
    public boolean accept(Object x) {
        return !AdSpaceController.isRenderable((FeedItem) (AdPresenter) x);
    }
}
