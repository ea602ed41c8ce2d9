/*
 * Converts a repeating slot entry by keeping its position and interval and passing its config
 * value through the source mapper.
 */
package unnamed;

/**
 * Maps a repeating slot entry to the same entry of the ad source made for its slot config.
 */
final class RepeatingEntryMapper implements Mapper<SlotEntry<SlotConfig>, SlotEntry<AdSource>> {
    private final SourceMapper mapper;

    RepeatingEntryMapper(SourceMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public SlotEntry<AdSource> map(SlotEntry<SlotConfig> entry) {
        // The mapper's result is cast to AdSource, so any other returned type fails here with a
        // ClassCastException.
        return SlotPlan.repeating(entry.position, entry.interval, (AdSource) this.mapper.map(entry.value));
    }
}
