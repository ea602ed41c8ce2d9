package unnamed;

/**
 * Matches ad list items.
 */
final class AdPairFilter implements ItemPredicate {
    static final ItemPredicate INSTANCE = new AdPairFilter();

    private AdPairFilter() {
    }

    @Override
    public final boolean accept(Object item) {
        return (ListItem) item instanceof AdListItem;
    }
}
