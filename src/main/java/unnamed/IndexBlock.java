/*
 * Narrows the return type of mergeFrom, so merged blocks can be chained as IndexBlock.
 */
package unnamed;

/**
 * One named index entry of a statistics record.
 */
public final class IndexBlock extends RecordBase {
    public IndexBlock() {
        super(-1);
    }

    @Override
    public final IndexBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
