/*
 * Keeps the entry's position and converts only its config to an ad source through SourceMapper,
 * casting the result to AdSource.
 */
package unnamed;

/**
 * Maps a fixed slot entry to the same entry of the ad source made for its slot config.
 */
final class FixedEntryMapper implements Mapper<SlotEntry<SlotConfig>, SlotEntry<AdSource>> {
    private final SourceMapper mapper;

    FixedEntryMapper(SourceMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public SlotEntry<AdSource> map(SlotEntry<SlotConfig> entry) {
        return SlotPlan.fixed(entry.position, (AdSource) this.mapper.map(entry.value));
    }
}
