package unnamed;

/**
 * The summary part of a statistics record: numbered counts.
 */
public final class SummaryBlock extends RecordBase {
    public SummaryBlock() {
        super(-1);
    }

    public final long getLong(int index) {
        return getLongField(index);
    }

    public final void setLong(int index, long value) {
        setField(index, 1, Long.valueOf(value));
    }

    @Override
    public final SummaryBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
