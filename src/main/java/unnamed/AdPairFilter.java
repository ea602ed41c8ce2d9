/*
 * Shared predicate that matches ad list items. AdPairFinder uses it to find the next ad slot after
 * a run.
 */
package unnamed;

final class AdPairFilter implements ItemPredicate {
    static final ItemPredicate INSTANCE = new AdPairFilter();

    private AdPairFilter() {
    }

    @Override
    public final boolean matches(Object item) {
        return (ListItem) item instanceof AdListItem;
    }
}
