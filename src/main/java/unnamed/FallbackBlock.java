/*
 * Passes -1 to RecordBase, and mergeFrom returns this, typed as FallbackBlock, so merges can be
 * chained.
 */
package unnamed;

/**
 * The fallback part of a statistics record.
 */
public final class FallbackBlock extends RecordBase {
    public FallbackBlock() {
        super(-1);
    }

    @Override
    public final FallbackBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
