/*
 * Record part whose mergeFrom narrows the return type, so merges chain without a cast.
 */
package unnamed;

/**
 * The handle part of a statistics record.
 */
public final class HandleBlock extends RecordBase {
    public HandleBlock() {
        super(-1);
    }

    @Override
    public final HandleBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
