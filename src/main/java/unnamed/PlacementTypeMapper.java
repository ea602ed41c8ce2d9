/*
 * Singleton that maps a PlacementConfig to its provider. refreshPreloads uses it to list the
 * providers of in-flight requests.
 */
package unnamed;

final class PlacementTypeMapper implements Mapper {

    static final Mapper TYPE_MAPPER = new PlacementTypeMapper();

    private PlacementTypeMapper() {
    }

    @Override
    public final Object map(Object item) {
        return ((PlacementConfig) item).provider;
    }
}
