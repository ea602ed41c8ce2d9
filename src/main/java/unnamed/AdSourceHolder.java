/*
 * Keeps the current plan of ad sources, mapped from a slot config source and rebuilt whenever that
 * source reports new slots. Each slot config becomes a CardProvider through SourceMapper, and the
 * wrapAround and strictOrder flags are carried over unchanged.
 */
package unnamed;

final class AdSourceHolder implements AdSourceProvider {
    AdSettings config;
    SlotPlan<AdSource> sources;

    AdSourceHolder(SlotConfigSource dispatcher,
            AdSettings config) {
        this.config = config;
        this.sources = mapSources(dispatcher.getSlots(), config);
        // The listener reads config and replaces sources, so both fields are set before it is
        // registered.
        dispatcher.addListener(new SourcesUpdateListener(this));
    }

    static SlotPlan<AdSource> mapSources(SlotPlan<SlotConfig> config,
            AdSettings factory) {
        SourceMapper mapper = new SourceMapper(factory);
        return new SlotPlan<>(
                CollectionUtils.map(config.fixedSlots,
                        new FixedEntryMapper(mapper)),
                CollectionUtils.map(config.repeatingSlots,
                        new RepeatingEntryMapper(mapper)),
                config.wrapAround,
                config.strictOrder);
    }

    @Override
    public final SlotPlan<AdSource> getSources() {
        return this.sources;
    }
}
