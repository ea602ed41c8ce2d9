/*
 * Item filter singleton that accepts every item, so callers get all ad presenters unfiltered.
 */
package unnamed;

final class AcceptAllFilter implements ItemFilter {
    static final ItemFilter INSTANCE = new AcceptAllFilter();

    private AcceptAllFilter() {
    }

    @Override
    public boolean accept(Object x) {
        return true;
    }
}
