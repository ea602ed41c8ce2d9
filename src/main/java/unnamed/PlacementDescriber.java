/*
 * Shared describer that renders a LoadedAd as "value: " plus its pricing, followed by ",
 * placement: " plus the placement's own description.
 */
package unnamed;

public final class PlacementDescriber implements Describer {

    public static final Describer DESCRIBER = new PlacementDescriber();

    private PlacementDescriber() {}

    @Override
    public final String describe(Object item) {
        LoadedAd ad = (LoadedAd) item;
        return "value: " + ad.getPricing() + ", placement: " + ad.placement.describe();
    }
}
