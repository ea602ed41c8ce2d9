/*
 * Maps one slot config to a CardProvider, built with a fresh item pool, the shared settings, a
 * resolver for the slot's item types and deferred mode.
 */
package unnamed;

final class SourceMapper implements Mapper<Object, Object> {
    private final AdSettings config;

    SourceMapper(AdSettings config) {
        this.config = config;
    }

    @Override
    public final Object map(Object source1) {
        AdSettings config = this.config;
        SlotConfig source = (SlotConfig) source1;
        return new CardProvider(new AdItemPool(), config, source,
                new ItemTypeResolver(source.spec.itemTypes), Mode.MODE_DEFERRED);
    }
}
