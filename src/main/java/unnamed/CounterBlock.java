/*
 * A statistics record block with a counter increment helper and an engine stats sub-record that is
 * created on demand in slot 0.
 */
package unnamed;

/**
 * The counters part of a statistics record.
 */
public final class CounterBlock extends RecordBase {
    public CounterBlock() {
        super(-1);
    }

    /** The search statistics of the engine, kept in slot 0 and made when there are none yet. */
    public final EngineStats getEngineStats() {
        if (getField(0) == null) {
            setField(0, 1, new EngineStats());
        }
        return (EngineStats) getField(0);
    }

    /** Adds one to the count in the slot. */
    public final void increment(int index) {
        // Reads the slot's current long and writes it back plus one, so 4 becomes 5.
        setField(index, 1, getLongField(index) + 1);
    }

    @Override
    public final CounterBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
