/*
 * Narrows the return type of mergeFrom, so merged values can be chained as IndexEntryBlock.
 */
package unnamed;

/**
 * One named index entry value of a statistics record.
 */
public final class IndexEntryBlock extends RecordBase {
    public IndexEntryBlock() {
        super(-1);
    }

    @Override
    public final IndexEntryBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
