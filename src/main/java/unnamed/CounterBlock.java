package unnamed;

/**
 * The counters part of a statistics record.
 */
public final class CounterBlock extends RecordBase {
    public CounterBlock() {
        super(-1);
    }

    @Override
    public final CounterBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
