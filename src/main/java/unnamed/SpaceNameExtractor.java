/*
 * Singleton Mapper that casts its argument to AdPlacementKey and returns its spaceName; an
 * argument of another type throws ClassCastException.
 */
package unnamed;

final class SpaceNameExtractor implements Mapper {
    static final Mapper instance = new SpaceNameExtractor();

    private SpaceNameExtractor() {
    }

    @Override
    public final Object map(Object adType) {
        AdPlacementKey key = (AdPlacementKey) adType;
        return key.spaceName;
    }
}
