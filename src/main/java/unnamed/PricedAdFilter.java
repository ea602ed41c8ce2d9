/*
 * A stateless singleton test; anything that is not an AdItem makes matches throw
 * ClassCastException.
 */
package unnamed;

/**
 * Accepts ads whose rank carries a price, that is an {@link AdRankScore}.
 */
final class PricedAdFilter implements Criteria {
    static final PricedAdFilter INSTANCE = new PricedAdFilter();

    private PricedAdFilter() {
    }

    @Override
    public boolean matches(Object o) {
        return ((AdItem) o).origin instanceof AdRankScore;
    }
}
